/*
 * Feeds a chat ListView from a list of ConnectRecordDetailsBean.DataBean messages, using a left or
 * a right bubble layout depending on each message's type. getItemViewType and getViewTypeCount
 * tell the list there are two kinds of row, so a recycled row passed to getView always came from
 * the layout of the same kind. getView then reuses the ViewHolder kept in that row's tag and only
 * resets the time, name and content text.
 */
package com.belvalix.bean.psychology.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.psychology.entity.ConnectRecordDetailsBean;

import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {
    private  static  final  String TAG = "ChatMsgViewAdapter";
    /**
     * These are the row kinds reported to the list; BaseAdapter requires values from 0 to
     * getViewTypeCount() - 1.
     */
    public interface IMsgViewType
    {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }

    private Context context;
    private List<ConnectRecordDetailsBean.DataBean> data;
    private LayoutInflater mInflater;

    public ChatMsgViewAdapter(Context context, List<ConnectRecordDetailsBean.DataBean> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 1 (the other party) maps to 0, and every other type, including 0 or unknown values,
     * maps to 1. This must match the layout choice in getView.
     */
    public int getItemViewType(int position) {
        if(data.get(position).getType() == 1){
            return IMsgViewType.IMVT_COM_MSG;
        }else{
            return IMsgViewType.IMVT_TO_MSG;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ConnectRecordDetailsBean.DataBean entity = data.get(position);
        int type = entity.getType();
        ViewHolder viewHolder;
        // A new row inflates the layout for its type and caches its three TextViews in a
        // ViewHolder stored as the tag, so later reuse skips findViewById.
        if (convertView == null) {
            if(type == 1){
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
            }else{
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }
            viewHolder = new ViewHolder();
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.chatting_item_tv_time);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.chatting_item_tv_name);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.chatting_item_tv_content);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvSendTime.setText(entity.getTime());
        if(type == 1){
            // The other party is shown by the first character of the nickname
            if (!TextUtils.isEmpty(entity.getNickname())){
                // For example, the nickname "Lin" shows "L".
                viewHolder.tvUserName.setText(entity.getNickname().substring(0,1));
            }else{
                // This branch runs only for a null or empty nickname, which is set as is with no
                // substring call.
                viewHolder.tvUserName.setText(entity.getNickname());
            }

        }else{
            // Your own messages always show this fixed label instead of a nickname.
            viewHolder.tvUserName.setText("我");
        }
        viewHolder.tvContent.setText(entity.getText());

        return convertView;
    }

    static class ViewHolder {
        public TextView tvSendTime;
        public TextView tvUserName;
        public TextView tvContent;
    }

}
