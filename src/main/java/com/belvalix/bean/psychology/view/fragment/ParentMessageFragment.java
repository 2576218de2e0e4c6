/*
 * Shows the logged-in user's connection records in a list. onCreateView binds the layout, and
 * initView sets the title bar, sends the request through ConnectRecordPresenter and attaches the
 * adapter. returnGetConnect fills the shared mList when the presenter replies. Tapping a row opens
 * ConnectRecordDetailsActivity with request code 1. onActivityResult then repeats the same request
 * with the stored token, uid and identity, so the list picks up changes made on the detail screen.
 */
package com.belvalix.bean.psychology.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.R;
import com.belvalix.bean.psychology.adapter.ParentMessageAdapter;
import com.belvalix.bean.psychology.contract.ConnectRecordContract;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;
import com.belvalix.bean.psychology.presenter.ConnectRecordPresenter;
import com.belvalix.bean.psychology.view.ConnectRecordDetailsActivity;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ParentMessageFragment extends SimpleImmersionFragment implements ConnectRecordContract.View{

    @BindView(R.id.title_btn_back)
    ImageButton titleIbtnBack;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.parent_message_lv_chat)
    ListView messageLvChat;

    private ParentMessageAdapter mAdapter;
    private ConnectRecordPresenter mPresenter;
    private String token;
    private int uid;
    private String identity;
    /**
     * The adapter is given this same list object, and returnGetConnect changes it in place before
     * notifying. The field must keep pointing at that object once the adapter exists, or the
     * adapter would stop seeing updates.
     */
    private List<ConnectRecordBean.DataBean> mList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_message_psychology, null);
        // Binding has to happen before initView, which writes to the bound title views and the
        // list view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleTvLeft.setText("消息");
        titleTvLeft.setVisibility(View.VISIBLE);
        titleIbtnBack.setVisibility(View.VISIBLE);
        refreshHttp();
        mList=new ArrayList<>();
        mAdapter=new ParentMessageAdapter(mList,getActivity());
        messageLvChat.setAdapter(mAdapter);
        messageLvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), ConnectRecordDetailsActivity.class);
                // position indexes mList directly, which lines up with the adapter rows because
                // the adapter shares the same list.
                intent.putExtra("ctid",mList.get(position).getId());
                intent.putExtra("cName",mList.get(position).getC_naem());
                // Request code 1 is the value onActivityResult checks before reloading. The result
                // code is not examined, so any return from the details screen reloads the records.
                startActivityForResult(intent,1);
            }
        });
    }

    public void refreshHttp() {
        // uid and token come from the saved login record and are kept in fields, so
        // onActivityResult can resend the request without reading the record again.
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        // identity is fixed at "0", so the emptiness check below always passes and the presenter
        // always receives type 0.
        identity="0";
        // A new presenter bound to this view is created on every call.
        mPresenter = new ConnectRecordPresenter(this);
        if (!TextUtils.isEmpty(identity)){
            mPresenter.getConnect(token, uid,  Integer.valueOf(identity));
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }
    @Override
    public void returnGetConnect( ConnectRecordBean bean) {
        // With code 200 the whole list is replaced by the response data. Any other code from a
        // non-null bean shows its message as a toast and keeps the current rows. A null bean is
        // ignored.
        if (bean!=null && bean.getCode()==200){
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }else if (bean!=null) {
            ToastUtils.showShortToast(getActivity(),bean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==1){
            if (!TextUtils.isEmpty(identity)){
                mPresenter.getConnect(token, uid,  Integer.valueOf(identity));
            }
        }
    }

    /**
     * These contract callbacks are empty here, so presenter messages reach the user only through
     * the toast in returnGetConnect.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void showToast(String msg) {

    }
}
