/*
 * An activity where the user picks one city from a server-supplied list and saves that choice to
 * the server. onCreate calls initView, which reads the token and id from the stored login record
 * and the whereFrom and selectCity intent extras, wires the "next step" button through
 * SingleClickAspect, and asks CityPresenter for the city list. returnCity marks the preselected
 * city, and the two click handlers move the single selection and update selectCity. Next step
 * sends setCity, and returnSetCity stores the city locally and leaves the screen in a way that
 * depends on whereFrom.
 */
package com.belvalix.bean.psychology.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.LetterSideBar;
import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.adapter.PsychologyCityAdapter;
import com.belvalix.bean.psychology.contract.CityContract;
import com.belvalix.bean.psychology.entity.CityBean;
import com.belvalix.bean.psychology.presenter.CityPresenter;
import com.belvalix.bean.utils.OrmosiaManager;
import com.belvalix.bean.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class PsychologyCityActivity extends MyBaseActivity implements CityContract.View, LetterSideBar.OnTouchLetterListener {
    @BindView(R.id.city_lv_cities)
    RecyclerView cityLvCities;
    @BindView(R.id.city_ls_sidebar)
    LetterSideBar cityLsSidebar;
    @BindView(R.id.city_tv_mask)
    TextView cityTvMask;
    private PsychologyCityAdapter mAdapter;
    private CityBean.DataBean mDataBean;
    /**
     * The current choice. It starts empty, is replaced by the "selectCity" extra and then by taps;
     * an empty or null value blocks the next step.
     */
    String selectCity = "";
    String token;
    int id;
    CityPresenter mPresenter;
    /**
     * Expected to be "login", "personal" or "parentMy"; it decides whether next step does
     * anything, where returnSetCity goes and whether onActivityResult closes the screen.
     */
    String whereFrom;
    /**
     * Keeps at most one setCity request pending: it is cleared just before sending and set back
     * when returnSetCity runs, whether the request succeeded or failed.
     */
    boolean isClick = true;
    /**
     * One static join point shared by every next-step click; it must be built by the static
     * initializer before makeJP uses it.
     */
    private static JoinPoint.StaticPart nextStepClickPart = null;

    static {
        initStaticParts();
    }

    // join point describing the onClick of the "next step" listener
    private static void initStaticParts() {
        Factory factory = new Factory("PsychologyCityActivity.java", PsychologyCityActivity.class);
        nextStepClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.belvalix.bean.psychology.view.PsychologyCityActivity$1",
                        "android.view.View", "v", "", "void"), 89);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_city_psychology);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setIvBack();
        setTvTitle(getResources().getString(R.string.city));
        //沉浸式状态栏，透明
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarAlpha(0.0f).init();
        getTvPlusRight().setText(getResources().getString(R.string.next_step));
        getTvPlusRight().setTextColor(getResources().getColor(R.color.colorAccent));

        // The stored login record is read twice, so it must hold data with a token and id before
        // this screen opens.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        id = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // getExtras() must be non-null, so the launching intent has to carry extras; a missing
        // "selectCity" leaves null, which TextUtils.isEmpty treats as no selection.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        selectCity = getIntent().getExtras().getString("selectCity");

        getTvPlusRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A fresh join point is made for each click, with the listener as this and
                    // target and the clicked view as the argument.
                    JoinPoint point = Factory.makeJP(nextStepClickPart, this, this, v);
                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] args = {this, v, point};
                    // the click is routed through SingleClickAspect before it reaches onNextStepClicked
                    aspect.aroundJoinPoint(new AroundClosure(args) {
                        @Override
                        public Object run(Object[] state) {
                            // Runs only when the aspect proceeds with this closure, so a click the
                            // aspect does not pass on never reaches onNextStepClicked.
                            onNextStepClicked();
                            return null;
                        }
                    }.linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Rethrows any Throwable unchanged, checked ones included, without wrapping.
                    throw rethrow(throwable);
                }
            }
        });

        // Handing the side bar this activity as its listener is what routes touched letters to
        // onLetterSelected.
        cityLsSidebar.setOverLayTextView(cityTvMask);
        cityLsSidebar.setOnTouchLetterListener(this);

        mDataBean = new CityBean.DataBean();

        cityLvCities.setLayoutManager(new LinearLayoutManager(PsychologyCityActivity.this));

        mAdapter = new PsychologyCityAdapter(PsychologyCityActivity.this);
        cityLvCities.setAdapter(mAdapter);

        mPresenter = new CityPresenter(PsychologyCityActivity.this);
        // The list arrives later through returnCity; until then mDataBean is the empty bean
        // created above.
        mPresenter.city();
    }

    private void onNextStepClicked() {
        if (TextUtils.isEmpty(selectCity)) {
            ToastUtils.showShortToast(PsychologyCityActivity.this, getResources().getString(R.string.please_select_city));
            return;
        }

        // The "login", "personal" and "parentMy" cases send the same request; any other whereFrom
        // value makes the button do nothing.
        if (TextUtils.equals(whereFrom, "login")) {
            if (isClick) {
                isClick = false;
                mPresenter.setCity(token, id, selectCity);
            }

        } else if (TextUtils.equals(whereFrom, "personal") || TextUtils.equals(whereFrom, "parentMy")) {
            if (isClick) {
                isClick = false;
                mPresenter.setCity(token, id, selectCity);
            }
        }
    }

    @Override
    public void onLetterSelected(String letter) {
        // -1 means the adapter has no row for the letter, so the list does not scroll.
        int num = mAdapter.getPosition(letter);
        if (num != -1) {
            cityLvCities.scrollToPosition(num);
        }
    }

    @Override
    public void returnCity(CityBean cityBean) {
        if (cityBean.getCode() == 200) {
            mDataBean = cityBean.getData();

            // Marks every entry in every group whose name matches selectCity.
            for (int i = 0; i < mDataBean.getAll().size(); i++) {
                for (int j = 0; j < mDataBean.getAll().get(i).getLists().size(); j++) {
                    if (TextUtils.equals(selectCity, mDataBean.getAll().get(i).getLists().get(j).getCity())) {
                        mDataBean.getAll().get(i).getLists().get(j).setSelect(true);
                    }
                }
            }
            // If the city is also in the major list, it is marked there and every flag in all
            // groups is cleared. So a city in both lists shows as selected only in the major list,
            // no matter where it falls in the loop.
            for (int i = 0; i < mDataBean.getMajor().getLists().size(); i++) {
                if (TextUtils.equals(selectCity, mDataBean.getMajor().getLists().get(i).getCity())) {
                    mDataBean.getMajor().getLists().get(i).setSelect(true);
                    for (int j = 0; j < mDataBean.getAll().size(); j++) {
                        for (int k = 0; k < mDataBean.getAll().get(j).getLists().size(); k++) {
                            mDataBean.getAll().get(j).getLists().get(k).setSelect(false);
                        }
                    }
                }
            }

            // On a non-200 code the adapter keeps its old data and only the server message is
            // shown.
            mAdapter.setData(mDataBean);
        } else {
            ToastUtils.showShortToast(this, cityBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the "personal" and "parentMy" flows close on the pair requestCode 200 and
        // resultCode 100; any other pair or flow is ignored.
        if (TextUtils.equals(whereFrom, "personal") || TextUtils.equals(whereFrom, "parentMy")) {
            if (requestCode == 200 && resultCode == 100) {
                finish();
            }
        }
    }

    @Override
    public void returnSetCity(BaseBean baseBean) {
        // Reset before the code check so that a failed request lets the user press next step
        // again.
        isClick = true;
        if (baseBean != null && baseBean.getCode() == 200) {
            // Writes the chosen city into the stored login record and records the "psychology"
            // identity before leaving the screen.
            LoginBean loginBean = SpUtils.getLoginRecordLandBean(this);
            LoginBean.DataBean dataBean = loginBean.getData();
            dataBean.setCity(selectCity);
            loginBean.setData(dataBean);
            SpUtils.saveLoginRecordLand(this, loginBean);
            SpUtils.saveIdentity(this, "psychology");

            // "login" moves on to TutorActivity and drops this activity from OrmosiaManager.
            // "personal" returns result 11002 with the city as an extra, and "parentMy" just
            // closes.
            if (TextUtils.equals(whereFrom, "login")) {
                startActivity(new Intent(this, TutorActivity.class));
                OrmosiaManager.getInstance().removeActivity(this);
                finish();
            } else if (TextUtils.equals(whereFrom, "personal")) {
                Intent intent = new Intent();
                intent.putExtra("selectCity", selectCity);
                setResult(11002, intent);
                finish();
            } else if (TextUtils.equals(whereFrom, "parentMy")) {
                finish();
            }

        } else {
            ToastUtils.showShortToast(this, baseBean.getMsg());
        }
    }

    /**
     * groupPosition is one more than the index in getAll(): groupPosition 3 with childPosition 1
     * selects entry 1 of allBeans index 2. It clears every other entry in all groups and the whole
     * major list, then sets selectCity to that entry.
     */
    public void OnClickListener(int groupPosition, int childPosition) {
        List<CityBean.DataBean.AllBean> allBeans = mDataBean.getAll();
        CityBean.DataBean.MajorBean majorBean = mDataBean.getMajor();
        for (int i = 0; i < allBeans.size(); i++) {
            List<CityBean.DataBean.AllBean.ListsBean> ls = allBeans.get(i).getLists();
            if (i == groupPosition - 1) {
                for (int j = 0; j < ls.size(); j++) {
                    if (j == childPosition) {
                        ls.get(j).setSelect(true);
                    } else {
                        ls.get(j).setSelect(false);
                    }
                }
                Toast.makeText(PsychologyCityActivity.this, allBeans.get(groupPosition - 1).getTitle() + "-" + ls.get(childPosition).getCity(), Toast.LENGTH_SHORT).show();
                selectCity = ls.get(childPosition).getCity();
            } else {
                for (int j = 0; j < ls.size(); j++) {
                    ls.get(j).setSelect(false);
                }
            }
        }
        // Clearing the major list keeps exactly one city flagged across both lists.
        for (int i = 0; i < majorBean.getLists().size(); i++) {
            majorBean.getLists().get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only childPosition is used, as an index into the major list. All group entries are cleared
     * first, so a hot-city tap also removes a selection made in the full list.
     */
    public void onHotClickListener(int groupPosition, int childPosition) {
        CityBean.DataBean.MajorBean majorBean = mDataBean.getMajor();

        for (int i = 0; i < mDataBean.getAll().size(); i++) {
            List<CityBean.DataBean.AllBean.ListsBean> ls = mDataBean.getAll().get(i).getLists();
            for (int j = 0; j < ls.size(); j++) {
                ls.get(j).setSelect(false);
            }
        }

        for (int i = 0; i < majorBean.getLists().size(); i++) {
            if (i == childPosition) {
                majorBean.getLists().get(i).setSelect(true);
            } else {
                majorBean.getLists().get(i).setSelect(false);
            }
        }

        Toast.makeText(this, "热门城市-" + majorBean.getLists().get(childPosition).getCity(), Toast.LENGTH_SHORT).show();
        selectCity = majorBean.getLists().get(childPosition).getCity();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables pass without
     * being declared. The method never returns; its return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
