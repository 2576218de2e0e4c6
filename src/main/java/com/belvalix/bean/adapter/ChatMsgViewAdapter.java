/*
 * Shows a chat record as a list of message bubbles. Entries whose type is 1 use the left layout
 * and all other entries use the right layout. getItemViewType and getView apply the same type
 * test, and getViewTypeCount reports two kinds, so the list only recycles a row into a view of the
 * same side. Each row's three text views are cached in a ViewHolder stored as the view's tag.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalix.bean.R;
import com.belvalix.bean.entity.ConnectRecordDetailsBean;

import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {
    private static final String TAG = "ChatMsgViewAdapter";
    private List<ConnectRecordDetailsBean.DataBean> data;
    private LayoutInflater mInflater;
    private Context context;

    /**
     * Row kinds returned by getItemViewType; they must stay between 0 and getViewTypeCount() - 1.
     */
    public interface IMsgViewType
    {
        int IMVT_COM_MSG = 0;//收到对方的消息
        int IMVT_TO_MSG = 1;//自己发送的消息
    }

    public ChatMsgViewAdapter(Context context, List<ConnectRecordDetailsBean.DataBean> data){
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
    }
    /**
     * 获得消息总数量
     */
    @Override
    public int getCount()
    {
        return data.size();
    }
    /**
     * 获得数据的单个数据
     */
    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }
    /**
     * 获得Item的id
     * */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 区分两类item  收到的消息和自己发送的消息
     * */
    @Override
    public int getViewTypeCount()
    {
        return 2;
    }
    /**
     * 通知控件  展现的是我们发送出去的消息  还是收到的消息
     * */
    @Override
    public int getItemViewType(int position)
    {
        ConnectRecordDetailsBean.DataBean entity = data.get(position);
        // Type 1 maps to IMVT_COM_MSG (0); any other type, such as 0 or 2, maps to IMVT_TO_MSG
        // (1).
        if (entity.getType()==1)
        {
            return IMsgViewType.IMVT_COM_MSG;
        }else
        {
            return IMsgViewType.IMVT_TO_MSG;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConnectRecordDetailsBean.DataBean entity = data.get(position);
        final int itemType = entity.getType();
        ViewHolder holder = null;
        // Inflation and view lookup happen only for a new row. A recycled convertView already has
        // the matching layout because of the view type split above.
        if (convertView == null)
        {
            if (itemType == 1)
            /**
             * 收到的消息
             * */
            {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
            }else
            {
                /**
                 * 自己发送出去的消息
                 */
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
            }
            holder = new ViewHolder();
            holder.tvSendTime = (TextView) convertView.findViewById(R.id.chatting_item_tv_time);
            holder.tvUserName = (TextView) convertView.findViewById(R.id.chatting_item_tv_name);
            holder.tvContent = (TextView) convertView.findViewById(R.id.chatting_item_tv_content);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSendTime.setText(entity.getTime());
        if (itemType == 1){
            // Received messages show only the first character of the nickname, so "Lee" shows "L".
            // An empty or null nickname is passed through unchanged. Own messages always show "我".
            if (!TextUtils.isEmpty(entity.getNickname())){
                holder.tvUserName.setText(entity.getNickname().substring(0,1));
            }else {
                holder.tvUserName.setText(entity.getNickname());
            }
        }else {
            holder.tvUserName.setText("我");
        }
        holder.tvContent.setText(entity.getText());
        return convertView;
    }
    static class ViewHolder{
        public TextView tvSendTime;
        public TextView tvUserName;
        public TextView tvContent;
    }
}
