/*
 * Inflates list_view_apps and acts as TemplatePresenter's view, showing a list of
 * ConditionBean.DataBean entries. init starts the request with the saved login token and id, then
 * binds an empty list to ListAppsAdapter. returnSyntaxList later refills that list and notifies
 * the adapter. Loading dialogs and toasts go through LoadingDialog and ToastUtils.
 */
package com.belvalix.bean.myview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.ListAppsAdapter;
import com.belvalix.bean.contract.TemplateContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.presenter.TemplatePresenter;
import com.belvalix.bean.utils.LoadingDialog;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;

public class SimpleAppsListView extends RelativeLayout implements TemplateContract.View {

    ListAppsAdapter adapter;
    protected View view;
    private Context mContext;
    ListView lv_apps;
    ArrayList<ConditionBean.DataBean> mAppBeanList;
    private TemplatePresenter mPresenter;

    public SimpleAppsListView(Context context) {
        this(context, null);
        // this(context, null) has already stored mContext and run init before this line.
        mContext = context;
    }
    public SimpleAppsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_view_apps, this);
        init();
    }

    protected void init(){
        mPresenter = new TemplatePresenter( this);
        if(mContext != null ){
            // The request is sent only when a saved login record with data exists; otherwise the
            // list stays empty.
            if(SpUtils.getLoginRecordLandBean(mContext) != null && SpUtils.getLoginRecordLandBean(mContext).getData() != null) {
                mPresenter.postSyntaxList(SpUtils.getLoginRecordLandBean(mContext).getData().getToken(),
                SpUtils.getLoginRecordLandBean(mContext).getData().getId());
            }

        }
        lv_apps = (ListView)view.findViewById(R.id.lv_apps);
        // returnSyntaxList writes into this list and notifies this adapter, so both must exist
        // before any response arrives.
        mAppBeanList = new ArrayList<>();
        adapter = new ListAppsAdapter(getContext(), mAppBeanList);
        lv_apps.setAdapter(adapter);
    }

    @Override
    public void returnSyntaxList(ConditionBean syntaxListBean) {
        if(syntaxListBean != null && syntaxListBean.getCode() == 200 ){
            mAppBeanList.clear();
            // The fixed entry with id 0 goes into index 0 of the response's own list before the
            // copy, so it shows first.
            syntaxListBean.getData().add(0, new ConditionBean.DataBean(0,"设置"));
            mAppBeanList.addAll(syntaxListBean.getData());
            adapter.notifyDataSetChanged();
        }
        // The dialog is closed whether or not the response was accepted.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoadingDialog() {
        if(mContext != null) {
            // The cast needs the context to be an Activity; any other Context type throws
            // ClassCastException.
            LoadingDialog.showDialogForLoading((Activity) mContext);
        }
    }

    @Override
    public void closeLoadingDialog() {
          if(mContext != null) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showToast(String content) {
        if(mContext != null){
            ToastUtils.showLong(content);
        }
    }
}
