/*
 * Lets a teacher choose courses. On start it posts a request for every course, and when that list
 * returns it asks for the courses already chosen and ticks those whose titles match. Taps on a
 * course in the adapter toggle its selection and keep teachCourseIdList in step by adding or
 * removing its id. The confirm button posts that id list only when it is non-empty and whereFrom
 * is "0" or "1"; a successful save closes the screen only for "0". Token and user id are read once
 * from the saved login record and reused by every request.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.TeachCourseAdapter;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.TeachSettingsContract;
import com.belvalix.bean.entity.TeachCourseBean;
import com.belvalix.bean.presenter.TeachSettingsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 设置课程
 */

public class TeachSettingsActivity extends MyBaseActivity implements TeachSettingsContract.View {
    @BindView(R.id.teach_settings_lv_course)
    RecyclerView lvCourse;

    private TeachCourseAdapter mTeachCourseAdapter;
    private TeachSettingsPresenter mPresenter;
    private List<TeachCourseBean.DataBean> mTeachCourseList;
    private List<Integer> teachCourseIdList;
    private String token;
    private int id;
    private String whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_teach_settings);

        ButterKnife.bind(this);
        mPresenter = new TeachSettingsPresenter(this);
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();

        // 获取老师所有的课程
        mPresenter.postCourseList(token,id);

        setIvBack();
        setTvTitle(getResources().getString(R.string.curriculum));

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0f).init();
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_3F4658));
        getTvPlusRight().setText(getResources().getString(R.string.confirm));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both accepted origins send the same request; any other whereFrom value makes the
                // button do nothing.
                if (TextUtils.equals(whereFrom,"0")) {
                    if (teachCourseIdList != null && teachCourseIdList.size() != 0) {
                        mPresenter.postSetCurriculum(token, id, teachCourseIdList);
                    } else {
                        showToast(getResources().getString(R.string.please_select_course));
                    }
                }else if (TextUtils.equals(whereFrom,"1")){
                    if (teachCourseIdList != null && teachCourseIdList.size() != 0) {
                        mPresenter.postSetCurriculum(token, id, teachCourseIdList);
                    } else {
                        showToast(getResources().getString(R.string.please_select_course));
                    }
                }
            }
        });
        initData();
    }
    public void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        teachCourseIdList = new ArrayList<>();
        mTeachCourseList = new ArrayList<>();
        lvCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mTeachCourseList, so appending to that list and calling
        // notifyDataSetChanged is enough to refresh it.
        mTeachCourseAdapter = new TeachCourseAdapter(mTeachCourseList, this);
        lvCourse.setAdapter(mTeachCourseAdapter);
        mTeachCourseAdapter.setCallBack(new TeachCourseAdapter.CallBack() {
            @Override
            public void onAdapterListener(TeachCourseAdapter.FlowAdapter adapter, int groupPosition, int position) {
                // groupPosition picks the course group and position picks the item inside it; only
                // that one item's select flag is flipped.
                List<TeachCourseBean.DataBean.ListsBean> listsBeans = mTeachCourseList.get(groupPosition).getLists();
                for (int i = 0; i < listsBeans.size(); i++) {
                    if (position == i) {
                        listsBeans.get(i).setSelect(!listsBeans.get(i).isSelect());
                    }
                }
                // 刷新适配器
                mTeachCourseAdapter.notifyDataSetChanged();
                // 设置课程的Id
                for (int i = 0; i < listsBeans.size(); i++) {
                    if (position == i) {
                        if (listsBeans.get(i).isSelect()) {
                            teachCourseIdList.add(listsBeans.get(i).getId());
                        } else {
                            // Walks backwards so that removing an entry doesn't shift indices
                            // still to be checked, and removes every copy of the id.
                            for (int j = teachCourseIdList.size() - 1; j >= 0; j--) {
                                if (teachCourseIdList.get(j) == listsBeans.get(i).getId()) {
                                    teachCourseIdList.remove(j);
                                }
                            }

                        }
                    }
                }
            }
        });
    }
    @Override
    public void returnCourseList(TeachCourseBean bean) {
        // 列出老师所有课程
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            // A missing or empty data list is ignored without a message, and the already-chosen
            // courses are then never fetched.
            if (bean.getCode() == 200) {
                mTeachCourseList.addAll(bean.getData());
                mTeachCourseAdapter.notifyDataSetChanged();
                // Requested only after the full list is in place, because returnSelectCurriculum
                // marks items by searching mTeachCourseList.
                mPresenter.postSelectCurriculum(token,id); // 获取已选择的课程
            }
        }
    }
    @Override
    public void returnSetCurriculum(BaseBean bean) { // 设置成功
        if (bean != null) {
            if (bean.getCode() == 200) {
                // With whereFrom "1", the screen stays open after a successful save.
                if (TextUtils.equals(whereFrom,"0")) {
                    finish(); // 关闭当前页面
                }
            }
        }
    }
    @Override
    public void returnSelectCurriculum(TeachCourseBean bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                if (bean.getData() != null) {
                    List<TeachCourseBean.DataBean> mBeans = bean.getData();
                    // Chosen courses are matched to local items by title, not by id, and the local
                    // item's id is what gets stored; a title found in two groups marks both.
                    for (TeachCourseBean.DataBean mBean : mBeans) {
                        if (mBean.getLists() != null && mBean.getLists().size() != 0) {
                            List<TeachCourseBean.DataBean.ListsBean> listsBeans = mBean.getLists();
                            for (TeachCourseBean.DataBean.ListsBean listsBean : listsBeans) {
                                for (TeachCourseBean.DataBean dataBean:mTeachCourseList){
                                    List<TeachCourseBean.DataBean.ListsBean> lists = dataBean.getLists();
                                    for (TeachCourseBean.DataBean.ListsBean course:lists){
                                        if (TextUtils.equals(listsBean.getTitle(),course.getTitle())){
                                            course.setSelect(true);
                                            teachCourseIdList.add(course.getId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mTeachCourseAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
