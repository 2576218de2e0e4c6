/*
 * Lets the user pick the courses they teach and submits the picks. onCreate reads token and id
 * from the saved login record, asks the presenter for all courses, and sets up the title bar and
 * the confirm button; initData then creates the lists and the adapter. The presenter answers
 * through returnGetCurriculum, which fills the list and then requests the courses already chosen.
 * returnCoachCurriculum then marks matching entries and collects their ids. Taps in the adapter
 * toggle entries and keep teachCourseIdList in step, the confirm listener sends that list, and
 * returnCurriculum closes the screen or opens MainActivity depending on whereFrom.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.adapter.TeachCourseAdapter;
import com.belvalix.bean.psychology.contract.TeachSettingsContract;
import com.belvalix.bean.psychology.entity.TeachCourseBean;
import com.belvalix.bean.psychology.presenter.TeachSettingsPresenter;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:选择擅长课程
 */
public class TeachSettingsActivity extends MyBaseActivity implements TeachSettingsContract.View {

    /**
     * This field and the package-private fields below are read directly by ClickConfirmListener
     * when confirm is tapped.
     */
    TeachSettingsPresenter mPresenter;
    @BindView(R.id.teach_settings_lv_course)
    RecyclerView lvCourse;
    private List<TeachCourseBean.DataBean> mTeachCourseList;
    private TeachCourseAdapter mTeachCourseAdapter;
    /**
     * Ids sent on confirm; filled by returnCoachCurriculum for already-chosen courses and changed
     * by taps in the adapter.
     */
    List<Integer> teachCourseIdList;
    int id;
    String token;
    /**
     * Taken from the intent extra "whereFrom"; after a successful submit, "0" closes the screen
     * and any other value opens MainActivity.
     */
    String whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_teach_settings);
        ButterKnife.bind(this);
        mPresenter = new TeachSettingsPresenter(this);
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // This request goes out before initData creates the list and adapter that
        // returnGetCurriculum fills, so its reply has to arrive after onCreate returns.
        mPresenter.getCurriculum(token, id);
        setIvBack();
        setTvTitle("选择擅长项目");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0.0f).init();
        getTvPlusRight().setTextColor(getResources().getColor(R.color.colorAccent));
        getTvPlusRight().setText("确定");
        // The listener reads whereFrom and teachCourseIdList from this activity when clicked, so
        // both must be set by initData first.
        getTvPlusRight().setOnClickListener(new ClickConfirmListener(this));
        initData();
    }

    public void initData() {
        whereFrom = getIntent().getExtras().getString("whereFrom");
        teachCourseIdList = new ArrayList<>();
        mTeachCourseList = new ArrayList<>();

        lvCourse.setLayoutManager(new LinearLayoutManager(this));
        mTeachCourseAdapter = new TeachCourseAdapter(mTeachCourseList, this);
        lvCourse.setAdapter(mTeachCourseAdapter);

        //回调回来
        mTeachCourseAdapter.setCallBack(new TeachCourseAdapter.CallBack() {
            @Override
            public void onAdapterListener(TeachCourseAdapter.FlowAdapter adapter, int Perposition, int position) {
                // Perposition selects the category in mTeachCourseList, and position selects the
                // course inside that category's lists.
                List<TeachCourseBean.DataBean.ListsBean> lists = mTeachCourseList.get(Perposition).getLists();
                TeachCourseBean.DataBean.ListsBean listsBean = lists.get(position);
                // The flag is toggled before the check below, so the new state is tested: a tap on
                // an unselected course adds its id, and a tap on a selected one removes it.
                listsBean.setSelect(!listsBean.isSelect());
                mTeachCourseAdapter.notifyDataSetChanged();
                if (lists.get(position).isSelect()) {
                    teachCourseIdList.add(listsBean.getId());
                } else {
                    for (int i = 0; i < teachCourseIdList.size(); i++) {
                        if (teachCourseIdList.get(i) == listsBean.getId()) {
                            teachCourseIdList.remove(i);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void returnGetCurriculum(TeachCourseBean teachCourseBean) {
        // Only code 200 with a non-empty data list fills the screen; otherwise the list stays
        // empty and the already-chosen courses are never requested.
        if (teachCourseBean != null && teachCourseBean.getData() != null && teachCourseBean.getData().size() != 0 && teachCourseBean.getCode() == 200) {
            mTeachCourseList.addAll(teachCourseBean.getData());
            mTeachCourseAdapter.notifyDataSetChanged();
            // Chosen courses are fetched only once the full list is present, because
            // returnCoachCurriculum marks entries inside mTeachCourseList.
            mPresenter.getCoachCurriculum(token, id);
        }
    }

    @Override
    public void returnCurriculum(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200) {
            // From "0" the screen just finishes; any other value starts MainActivity and calls
            // clear on the OrmosiaManager instance.
            if (TextUtils.equals(whereFrom, "0")) {
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                OrmosiaManager.getInstance().clear();
            }

        }
    }

    @Override
    public void returnCoachCurriculum(TeachCourseBean teachCourseBean) {
        if (teachCourseBean != null && teachCourseBean.getCode() == 200 && teachCourseBean.getData() != null) {
            for (TeachCourseBean.DataBean dataBean : teachCourseBean.getData()) {
                // Categories whose lists are null or empty contribute no chosen courses.
                if (dataBean.getLists() != null && dataBean.getLists().size() != 0) {
                    for (TeachCourseBean.DataBean.ListsBean listsBean : dataBean.getLists()) {
                        for (TeachCourseBean.DataBean dataBeann : mTeachCourseList) {
                            for (TeachCourseBean.DataBean.ListsBean listsBeann : dataBeann.getLists()) {
                                // Matching is by title, not id. Each chosen title marks every
                                // entry with that title in every category and adds each one's id,
                                // so a title found in two categories adds two ids.
                                if (TextUtils.equals(listsBean.getTitle(), listsBeann.getTitle())) {
                                    listsBeann.setSelect(true);
                                    teachCourseIdList.add(listsBeann.getId());
                                }
                            }
                        }

                    }
                }
            }
            // The adapter is refreshed once, after all matches are marked.
            mTeachCourseAdapter.notifyDataSetChanged();
        }
    }
}
