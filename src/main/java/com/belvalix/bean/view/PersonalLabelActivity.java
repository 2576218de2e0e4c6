/*
 * Shows the signed-in user's labels in two parts: the first label group as tags in a flow layout,
 * and every later group as a hobby row with an icon. onCreate reads the token and id from the
 * stored login record and wires both adapters to lists that the activity keeps and refills in
 * place. It then asks the presenter for labels, and returnMyLabel fills both lists and closes the
 * loading dialog. Tapping the header or a hobby row opens LabelManagementActivity with request
 * code 19, and a result of 122 from it triggers the same reload.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.adapter.PersonalLabelAdapter;
import com.belvalix.bean.adapter.PublicLabelAdapter;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.ListViewForScrollView;
import com.belvalix.bean.contract.PersonalLabelContract;
import com.belvalix.bean.entity.MyLabelBean;
import com.belvalix.bean.entity.PersonalLabelBean;
import com.belvalix.bean.presenter.PersonalLabelPresenter;
import com.belvalix.bean.utils.SpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//个人标签页面
public class PersonalLabelActivity extends MyBaseActivity implements PersonalLabelContract.View {

    @BindView(R.id.personal_label_tfl_my)
    TagFlowLayout tflMy; //我的标签的流式布局
    @BindView(R.id.personal_label_lvs_hobby)
    ListViewForScrollView lvsHobby; //兴趣爱好的lvs

    /**
     * Read once in onCreate together with uid and reused for every reload request.
     */
    private String token;
    private int uid;
    private PersonalLabelPresenter mPresenter;
    /**
     * The tag adapter holds this same list object, so it is cleared and refilled rather than
     * replaced.
     */
    private List<String> label;  //我的标签的网络请求的返回的数据
    private PublicLabelAdapter mMyLabelAdapter; //我的标签的适配器
    private PersonalLabelAdapter mHobbyLabelAdapter; //兴趣爱好的适配器
    /**
     * Holds the group type most recently written: set on header clicks and overwritten for each
     * group in returnMyLabel.
     */
    private String type;  //标签管理的类型

    /**
     * Backs the hobby adapter; rebuilt from response index 1 onward on each successful reply.
     */
    private List<PersonalLabelBean.DataBean.HobbyLabelBean> mHobbyLabelList;
    /**
     * Icon resource picked for the hobby group currently being built in returnMyLabel.
     */
    private int image;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_personal_label);
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle(getResources().getString(R.string.title_label));

        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

        lvsHobby.setFocusable(false);// 不能获取焦点
        label = new ArrayList<>();
        // The adapter receives the activity's own list, so later edits reach the flow layout once
        // notifyDataChanged is called.
        mMyLabelAdapter = new PublicLabelAdapter(label, PersonalLabelActivity.this, R.mipmap.biaoqian, "userDetails");
        tflMy.setAdapter(mMyLabelAdapter);
        mMyLabelAdapter.setWhereFrom(R.mipmap.biaoqian);

        mHobbyLabelList = new ArrayList<>();
        mHobbyLabelAdapter = new PersonalLabelAdapter(mHobbyLabelList, PersonalLabelActivity.this);
        lvsHobby.setAdapter(mHobbyLabelAdapter);
        // position indexes mHobbyLabelList, whose order matches the rows, so the tapped row's own
        // group type is sent to the management screen.
        mHobbyLabelAdapter.setCallBack(new PersonalLabelAdapter.CallBack() {
            @Override
            public void onEnterClick(View v, int position) {
                intent = new Intent(PersonalLabelActivity.this, LabelManagementActivity.class);
                intent.putExtra("type", mHobbyLabelList.get(position).getType());
                startActivityForResult(intent, 19);
            }
        });

        // Shown before the request; returnMyLabel closes it when the reply arrives.
        showLoadingDialog();
        mPresenter = new PersonalLabelPresenter(this);
        mPresenter.postMyLabel(token, uid);
    }

    /**
     * Both the enter icon and the whole row take the same path, always opening the management
     * screen for the personal-label type.
     */
    @OnClick({R.id.personal_label_img_enter, R.id.personal_label_rl_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_label_img_enter:
            case R.id.personal_label_rl_my:
                type = "个性";
                intent = new Intent(this, LabelManagementActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 19);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a screen opened with code 19 that set result 122 reloads; a back
        // press returns the cancelled result, so the lists stay as they are.
        if (requestCode == 19 && resultCode == 122) {
            showLoadingDialog();
            mPresenter.postMyLabel(token, uid);
        }
    }

    /**
     * Response index 0 goes to the flow layout, indices 1 onward become hobby rows; for example 4
     * groups give one tag group and 3 rows.
     */
    @Override
    public void returnMyLabel(MyLabelBean bean) {
        // Lists are cleared only when the code is 200 and data is non-empty, so a failed or empty
        // reply leaves the previous labels on screen.
        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().size() != 0) {
            if (bean.getData().size() > 0) {
                //个性
                label.clear();
                List<String> individuality = bean.getData().get(0).getLabel();
                type = bean.getData().get(0).getType();
                label.addAll(individuality);
                mMyLabelAdapter.notifyDataChanged();

            }
            if (bean.getData().size() > 1) {
                //兴趣爱好
                mHobbyLabelList.clear();
                // Starts at 1 because group 0 was already shown as tags above.
                for (int i = 1; i < bean.getData().size(); i++) {
                    type = bean.getData().get(i).getType();
                    // This local list shadows the label field; each row gets its own group's label
                    // list.
                    List<String> label = bean.getData().get(i).getLabel();
                    // Maps the six known hobby types to their icons.
                    switch (type) {
                        case "运动":
                            image = R.mipmap.yundong;
                            break;
                        case "音乐":
                            image = R.mipmap.yinyue;
                            break;
                        case "美食":
                            image = R.mipmap.lingshi;
                            break;
                        case "动漫":
                            image = R.mipmap.dongman;
                            break;
                        case "影视":
                            image = R.mipmap.dianying;
                            break;
                        case "旅游":
                            image = R.mipmap.lvyou;
                            break;
                    }
                    mHobbyLabelList.add(new PersonalLabelBean.DataBean.HobbyLabelBean(label, image, type));
                }
                mHobbyLabelAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every reply that reaches this method, including failed ones, so the dialog
        // opened before the request is closed.
        closeLoadingDialog();
    }
}
