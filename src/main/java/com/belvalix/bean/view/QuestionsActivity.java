/*
 * Shows one survey question at a time with two answer choices and lets the user pick one or skip
 * it, with all server work going through QuestionsPresenter. onCreate reads token and uid from the
 * stored login record and requests a subject. returnGetSubject fills the question and keeps the
 * ids of the question and its two answers in fields. A click posts the matching answer id, or
 * requests another subject when skipping. returnAnswer and returnGetSubject also ask for the
 * answer counts, which returnGetCount writes into the two number views. An answer click only
 * carries real ids after a subject has loaded; until then the ids keep their default of zero.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.QuestionsContract;
import com.belvalix.bean.entity.QuestionsBean;
import com.belvalix.bean.presenter.QuestionsPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.List;

/**
 * activity_questions
 * QuestionsActivity  三观调查
 */
public class QuestionsActivity extends MyBaseActivity implements QuestionsContract.View {
    /**
     * Copied from the stored login record in onCreate and sent, together with uid, on every
     * presenter request.
     */
    private String token;
    private QuestionsPresenter mPresenter;
    private int uid;
    int count = 10;
    private int subjectId;//题目id
    @BindView(R.id.questions_tv_question)
    TextView tvQuestion;
    @BindView(R.id.questions_img_likes)
    ImageView imgLikes;
    @BindView(R.id.questions_img_dislikes)
    ImageView imgDislikes;
    @BindView(R.id.questions_ll_select)
    LinearLayout llSelect;
    @BindView(R.id.questions_ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.questions_tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.questions_tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.questions_tv_likes)
    TextView tvLikes;
    @BindView(R.id.questions_tv_dislikes)
    TextView tvDislikes;
    /**
     * Id of the answer at index 0 of the loaded subject; sent when the icon, label or row on the
     * likes side is clicked.
     */
    private int likesAid;
    /**
     * Id of the answer at index 1; sent for any of the three views on the dislikes side.
     */
    private int dislikesAid;
    @BindView(R.id.questions_tv_leapfrog)
    TextView tvLeapfrog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_questions);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("三观调查");


        // token, uid and mPresenter are set only inside this block; with no login record no
        // request is made and they keep their default values.
        if (SpUtils.getLoginRecordLandBean(this) != null) {
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

            mPresenter = new QuestionsPresenter(this);
            // The dialog stays up until a callback closes it, which can be after a chain of
            // follow-up requests.
            showLoadingDialog();
            mPresenter.postGetSubject(token, uid);

        }
    }

    /**
     * Icon, label and row of each choice share one case, so tapping any of them has the same
     * effect.
     */
    @OnClick({R.id.questions_img_likes, R.id.questions_tv_likes, R.id.questions_ll_likes, R.id.questions_img_dislikes,
            R.id.questions_tv_dislikes, R.id.questions_ll_dislikes, R.id.questions_tv_leapfrog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.questions_img_likes:
            case R.id.questions_tv_likes:
            case R.id.questions_ll_likes: //点赞
                showLoadingDialog();
                mPresenter.postAnswer(token, uid, subjectId, likesAid);
                // The icons are swapped at once, before the server replies; returnGetSubject
                // resets both to the unselected icon when the next subject arrives.
                imgLikes.setImageResource(R.mipmap.zhengque);
                imgDislikes.setImageResource(R.mipmap.choose_normal);
                break;

            case R.id.questions_img_dislikes:
            case R.id.questions_tv_dislikes:
            case R.id.questions_ll_dislikes://点踩
                showLoadingDialog();
                mPresenter.postAnswer(token, uid, subjectId, dislikesAid);
                imgLikes.setImageResource(R.mipmap.choose_normal);
                imgDislikes.setImageResource(R.mipmap.zhengque);
                break;
            case R.id.questions_tv_leapfrog://跳过
                showLoadingDialog();
                // Skipping posts no answer and only requests a new subject.
                mPresenter.postGetSubject(token, uid);
                break;
        }
    }

    /*回调*/
    @Override
    public void returnGetSubject(QuestionsBean bean) {
        // Code 200 with data fills the question; code 200 with null data hides the question block.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                llQuestion.setVisibility(View.VISIBLE);
                // Only positions 0 and 1 are read, so the list needs at least two entries; index 0
                // feeds the likes side and index 1 the dislikes side.
                List<QuestionsBean.DataBean.AnswerBean> answerBean = bean.getData().getAnswer();
                String subject = bean.getData().getSubject();
                subjectId = bean.getData().getId();

                tvQuestion.setText(subject);
                likesAid = answerBean.get(0).getId();
                tvLikes.setText(answerBean.get(0).getAnswer());//点赞
                dislikesAid = answerBean.get(1).getId();
                tvDislikes.setText(answerBean.get(1).getAnswer());
                imgLikes.setImageResource(R.mipmap.choose_normal);
                imgDislikes.setImageResource(R.mipmap.choose_normal);
                closeLoadingDialog();

            } else {
                closeLoadingDialog();
                llQuestion.setVisibility(View.GONE);
            }
        } else if (bean.getCode() == 202) {
            //您已经答完当前所有题目
            //您已经回答过该题目
            showToast(bean.getMsg());
            // Code 202 is split by comparing the message with string resources. If all questions
            // are answered, the block is hidden. If this question was already answered, a fresh
            // subject is requested.
            if (TextUtils.equals(bean.getMsg(), getResources().getString(R.string.you_have_answered_all_current_questions))) {
                closeLoadingDialog();
                llQuestion.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getMsg(), getResources().getString(R.string.you_have_already_answered_this_question))) {
                mPresenter.postGetSubject(token, uid);
            }
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
        // Counts are refreshed after every subject response, whatever its code.
        mPresenter.postGetCount(token, uid);
    }

    @Override
    public void returnAnswer(BaseBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // After an accepted answer, the next subject and the counts are requested together;
            // the dialog closes when the subject callback arrives.
            mPresenter.postGetSubject(token, uid);
            mPresenter.postGetCount(token, uid);
        } else if (bean.getCode() == 202) {
            /*您已经答完当前所有题目
              您已经回答过该题目*/
            closeLoadingDialog();
            showToast(bean.getMsg());
            if (TextUtils.equals(bean.getMsg(), getResources().getString(R.string.you_have_answered_all_current_questions))) {
                llQuestion.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getMsg(), getResources().getString(R.string.you_have_already_answered_this_question))) {
                mPresenter.postGetSubject(token, uid);
            }
        } else {
            closeLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnGetCount(QuestionsBean bean) {
        if (bean != null && bean.getCode() == 200) {
            // The numbers are turned into text by appending an empty string.
            tvAllNum.setText(bean.getData().getTotal() + "");
            tvTodayNum.setText(bean.getData().getToday() + "");
        } else {
            showToast(bean.getMsg());
        }
    }
}
