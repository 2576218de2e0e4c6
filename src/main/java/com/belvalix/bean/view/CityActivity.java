/*
 * Lets the user pick one city from a three-column grid and returns it to the caller. initView sets
 * up the title bar's confirm button, the status bar and the RecyclerView, then asks CityPresenter
 * for the city list using the stored token and user id. returnScreenCity fills the shared list or
 * shows the empty text. OnClickListener, called with a grid position, marks that city as the only
 * selected one and records its name and id, which the confirm button hands back through setResult.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.adapter.CityAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.SpaceItemDecoration;
import com.belvalix.bean.contract.CityContract;
import com.belvalix.bean.entity.CityBean;
import com.belvalix.bean.presenter.CityPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends MyBaseActivity implements CityContract.View {

    @BindView(R.id.city_rv_table)
    RecyclerView rvTable;

    @BindView(R.id.city_tv_empty)
    TextView tvEmpty;

    /**
     * Habitation name of the chosen city. OnClickListener updates it, and returnScreenCity
     * compares it with each loaded item to preselect a match.
     */
    private String selectCity = "";

    /**
     * Id of the chosen city, returned under the key "id". It stays 0 until a city is tapped.
     */
    private int selectCityId;

    private CityAdapter mAdapter;
    private List<CityBean.DataBean> mList;
    private CityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle("城市列表");
        getTvPlusRight().setText(getResources().getString(R.string.confirm));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.c_3F4658));
        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.size() != 0 && mList != null) {
                    Intent i = new Intent();
                    i.putExtra("selectCity", selectCity);
                    i.putExtra("id", selectCityId);
                    // Returns result code 11002 with the extras "selectCity" and "id". Confirming
                    // before any tap sends the fields' initial values.
                    setResult(11002, i);
                    finish();
                } else {
                    //没有查到数据
                    showToast(getResources().getString(R.string.list_no_data));
                }
            }
        });
        //初始化状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .init();
        mList = new ArrayList<>();
        // Lays out three cells per row, spaced by a 10 dp item decoration converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvTable.setLayoutManager(gridLayoutManager);
        rvTable.addItemDecoration(new SpaceItemDecoration(SmartUtil.dp2px(10)));
        mAdapter = new CityAdapter(this, mList);
        rvTable.setAdapter(mAdapter);

        //获取Tocken
        String mToken = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        int uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        mPresenter = new CityPresenter(this);
        mPresenter.postScreenCity(mToken, uid);
    }

    /**
     * 返回获取城市列表
     *
     * @param mCityBean
     */
    @Override
    public void returnScreenCity(CityBean mCityBean) {
        if (mCityBean.getCode() == 200) {
            // Items are appended to mList rather than replacing it. Any item whose habitation
            // equals selectCity is then flagged as selected.
            mList.addAll(mCityBean.getData());
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(selectCity, mList.get(i).getHabitation())) {
                    mList.get(i).setSelect(true);
                }
            }
            mAdapter.notifyDataSetChanged();
            // tvEmpty is shown only when the list is empty after a successful response.
            if (mList.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
        } else {
            showToast(mCityBean.getMsg());
            // On a failing code the list is cleared and the empty text is shown, so no stale city
            // remains to confirm.
            if (mList != null && mList.size() != 0) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes an adapter position and makes the selection exclusive. For example, tapping position 2
     * of 5 selects item 2 and unselects items 0, 1, 3 and 4 before the name and id are copied.
     * position must lie within mList, or get throws.
     */
    public void OnClickListener(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        selectCity = mList.get(position).getHabitation();
        selectCityId = mList.get(position).getId();
        mAdapter.notifyDataSetChanged();
    }
}
