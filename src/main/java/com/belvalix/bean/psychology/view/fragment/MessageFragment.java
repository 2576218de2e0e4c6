/*
 * Shows the user's connect records in a list and opens a record's details when a row is tapped.
 * initView sets up the title bar, sends the request through refreshHttp, and then builds the list
 * and adapter. ConnectRecordPresenter answers in returnGetConnect, which replaces the rows. Coming
 * back from the details screen sends the same request again, so the list picks up changes made
 * there.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.belvalix.bean.R;
import com.belvalix.bean.psychology.adapter.MessageAdapter;
import com.belvalix.bean.psychology.contract.ConnectRecordContract;
import com.belvalix.bean.psychology.entity.ConnectRecordBean;
import com.belvalix.bean.psychology.presenter.ConnectRecordPresenter;
import com.belvalix.bean.psychology.view.ConnectRecordDetailsActivity;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */

public class MessageFragment extends SimpleImmersionFragment implements ConnectRecordContract.View {
    @BindView(R.id.title_btn_back)
    ImageButton titleIbtnBack;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.message_lv_chat)
    ListView messageLvChat;

    private ConnectRecordPresenter mPresenter;
    private List<ConnectRecordBean.DataBean> mList;
    private int uid;
    private String token;
    private MessageAdapter mAdapter;

    private String identity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        //依赖注入框架
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // The shared title bar serves as a plain heading: the left text shows 消息, and the back
        // button is hidden but keeps its space.
        titleTvLeft.setText("消息");
        titleTvLeft.setVisibility(View.VISIBLE);
        titleIbtnBack.setVisibility(View.INVISIBLE);
        refreshHttp();

        mList = new ArrayList<>();
        mAdapter = new MessageAdapter(mList, getActivity());
        messageLvChat.setAdapter(mAdapter);
        messageLvChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ConnectRecordDetailsActivity.class);
                // This is a plain ListView with no header, so position indexes mList directly,
                // unlike the offset in MainFragment.
                intent.putExtra("ctid", mList.get(position).getId());
                intent.putExtra("cName", mList.get(position).getP_name());
                // onActivityResult checks for request code 1 to reload the list.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 网络访问
     */
    public void refreshHttp() {
        uid = SpUtils.getLoginRecordLandBean(getActivity()).getData().getId();
        token = SpUtils.getLoginRecordLandBean(getActivity()).getData().getToken();
        // identity is fixed to 0 here, so the isEmpty check below always passes and the request
        // always uses type 0.
        identity = "0";
        mPresenter = new ConnectRecordPresenter(this);
        //根据类型请求不同的数据
        if (!TextUtils.isEmpty(identity)) {
            mPresenter.getConnect(token, uid, Integer.valueOf(identity));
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
    public void showLoadingDialog() {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void returnGetConnect(ConnectRecordBean bean) {
        // On success the same list object is refilled in place, so the adapter bound in initView
        // shows the new rows. On failure the bean's message is toasted, and a null bean is
        // ignored.
        if (bean != null && bean.getCode() == 200) {
            mList.clear();
            mList.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        } else if (bean != null) {
            ToastUtils.showShortToast(getActivity(), bean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result code, including a cancel, reloads the list after returning from the
            // details screen.
            case 1:
                if (!TextUtils.isEmpty(identity)) {
                    mPresenter.getConnect(token, uid, Integer.valueOf(identity));
                }
                break;
        }
    }
}
