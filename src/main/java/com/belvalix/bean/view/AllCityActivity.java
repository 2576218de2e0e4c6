/*
 * Lets the user pick one city from a server-supplied list and hand it back to the caller.
 * `onCreate` reads the current city name and id from the intent extras, then sets up the letter
 * sidebar and adapter, and asks `AllCityPresenter` for the list. `returnAllCity` marks the
 * preselected city. `OnClickListener` and `onHotClickListener` move the single selection between
 * the grouped "all" lists and the "major" list, and keep `selectCity` and `selectCityId` in step.
 * The confirm button returns that pair with result code 11002 and closes the screen.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.AllCityAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.LetterSideBar;
import com.belvalix.bean.contract.AllCityContract;
import com.belvalix.bean.entity.AllCityBean;
import com.belvalix.bean.presenter.AllCityPresenter;

import java.util.List;

public class AllCityActivity extends MyBaseActivity implements AllCityContract.View, LetterSideBar.OnTouchLetterListener {


    @BindView(R.id.city_lv_cities)
    RecyclerView cityLvCities;
    @BindView(R.id.city_ls_sidebar)
    LetterSideBar cityLsSidebar;
    @BindView(R.id.city_tv_mask)
    TextView cityTvMask;

    private AllCityPresenter mPresenter;
    private AllCityBean.DataBean mDataBean;
    private AllCityAdapter mAdapter;
    /**
     * An empty name means nothing is chosen, and confirm refuses to return. `selectCityId` is 0
     * when the `cityId` extra is absent.
     */
    private String selectCity = "";
    private int selectCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_all_city);
        ButterKnife.bind(this);

        initImmersionBar();

        // `getExtras()` is dereferenced directly, so the caller must start this screen with a
        // non-null extras bundle.
        selectCity = getIntent().getExtras().getString("city", "");

        selectCityId = getIntent().getExtras().getInt("cityId");

        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("城市列表");
        getTvPlusRight().setText(getResources().getString(R.string.confirm));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_3F4658));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(selectCity)) {
                    ToastUtils.showLong("请选择城市");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("selectCity", selectCity);
                intent.putExtra("id", selectCityId);
                // The caller reads the result under code 11002 with the keys `selectCity` and
                // `id`.
                setResult(11002, intent);
                finish();
            }
        });

        cityLsSidebar.setOverLayTextView(cityTvMask);
        cityLsSidebar.setOnTouchLetterListener(this);

        // An empty `DataBean` stands in until `returnAllCity` replaces it with the server data.
        mDataBean = new AllCityBean.DataBean();
        cityLvCities.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AllCityAdapter(this);
        cityLvCities.setAdapter(mAdapter);

        mPresenter = new AllCityPresenter(this);
        // The dialog is closed at the end of `returnAllCity` on both the success and error paths.
        showLoadingDialog();
        mPresenter.city();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public void onLetterSelected(String letter) {
        // `getPosition` yields -1 when no entry matches the letter, and then the list does not
        // scroll.
        int position = mAdapter.getPosition(letter);

        if (position != -1) {
            cityLvCities.scrollToPosition(position);
        }
    }

    @Override
    public void returnAllCity(AllCityBean bean) {
        // Only code 200 counts as success; any other code shows the server message and leaves the
        // list unchanged.
        if (bean.getCode() == 200) {
            mDataBean = bean.getData();
            for (int i=0; i<mDataBean.getAll().size(); i++) {
                for (int j=0; j<mDataBean.getAll().get(i).getLists().size(); j++) {
                    if (TextUtils.equals(selectCity, mDataBean.getAll().get(i).getLists().get(j).getCity())) {
                        mDataBean.getAll().get(i).getLists().get(j).setSelect(true);
                    }
                }
            }
            // If the selected city is also in the major list, that entry is marked and every mark
            // in the grouped lists is cleared. For example, a city listed in both group B and
            // major ends up highlighted only in major.
            for (int i=0; i<mDataBean.getMajor().getLists().size(); i++) {
                if (TextUtils.equals(selectCity, mDataBean.getMajor().getLists().get(i).getCity())) {
                    mDataBean.getMajor().getLists().get(i).setSelect(true);

                    for (int j=0; j<mDataBean.getAll().size(); j++) {
                        for (int k = 0; k < mDataBean.getAll().get(j).getLists().size(); k++) {
                            mDataBean.getAll().get(j).getLists().get(k).setSelect(false);
                        }
                    }
                }
            }

            mAdapter.setData(mDataBean);
        } else {
            ToastUtils.showLong(bean.getMsg());
        }
        
        closeLoadingDialog();
    }

    /**
     * Adapter group positions run one ahead of indices into `getAll()`, so groupPosition 3 selects
     * from `all.get(2)`. Every other entry, including every major entry, is deselected. If
     * groupPosition is 0 or beyond the last group, all marks are cleared and `selectCity` keeps
     * its old value.
     */
    public void OnClickListener(int groupPosition, int childPosition) {
        List<AllCityBean.DataBean.AllBean> all = mDataBean.getAll();
        List<AllCityBean.DataBean.AllBean.ListsBean> lists;

        AllCityBean.DataBean.MajorBean major = mDataBean.getMajor();

        for (int i=0; i<all.size(); i++) {
            if (i == groupPosition - 1) {
                lists = all.get(i).getLists();

                for (int j=0; j<lists.size(); j++) {
                    if (j == childPosition) {
                        lists.get(j).setSelect(true);
                    } else {
                        lists.get(j).setSelect(false);
                    }
                }

                // `childPosition` must lie within this group's list, or `get` throws.
                selectCity = lists.get(childPosition).getCity();
                selectCityId = lists.get(childPosition).getId();
            } else {
                lists = all.get(i).getLists();
                for (int j=0; j<lists.size(); j++) {
                    lists.get(j).setSelect(false);
                }
            }
        }

        for (int i=0; i<major.getLists().size(); i++) {
            major.getLists().get(i).setSelect(false);
        }

        // The adapter redraws everything so that the changed marks show.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * `groupPosition` is ignored: the major list is flat, and every grouped entry is deselected
     * before the tapped major entry is marked.
     */
    public void onHotClickListener(int groupPosition, int childPosition) {
        AllCityBean.DataBean.MajorBean major = mDataBean.getMajor();

        for (int i=0; i<mDataBean.getAll().size(); i++) {
            List<AllCityBean.DataBean.AllBean.ListsBean> lists = mDataBean.getAll().get(i).getLists();

            for (int j=0; j<lists.size(); j++) {
                lists.get(j).setSelect(false);
            }
        }

        for (int i=0; i<major.getLists().size(); i++) {
            if (i == childPosition) {
                major.getLists().get(i).setSelect(true);
            } else {
                major.getLists().get(i).setSelect(false);
            }
        }

        // An out-of-range `childPosition` throws here after the marks have already changed.
        selectCity = major.getLists().get(childPosition).getCity();
        selectCityId = major.getLists().get(childPosition).getId();

        mAdapter.notifyDataSetChanged();
    }
}
