/*
 * Shows the match result for two constellation names. onCreate binds the views, makes the status
 * bar transparent, and sets up the title bar and scroll tracking; it then reads the two names and
 * avatar URLs from the intent, asks the presenter for the match, and loads both avatars with
 * Glide. The presenter's reply arrives in returnConstellation, which fills in the description, the
 * three star bars and the advice texts. As the page scrolls, onScrollChanged fades the title bar
 * from transparent to white over the distance imgHeight, which is measured once after the first
 * layout.
 */
package com.belvalix.bean.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseActivity;
import com.belvalix.bean.common.StarBar;
import com.belvalix.bean.contract.ConstellationMatchingContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.view.MyScrollView;
import com.belvalix.bean.presenter.ConstellationMatchingPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 星座匹配
 */

public class ConstellationMatchingActivity extends BaseActivity implements ConstellationMatchingContract.View, MyScrollView.OnScrollChangedListener {

    private static final String TAG = "ConstellationMatchingActivity";
    @BindView(R.id.title_btn_back)
    ImageButton btnBack;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_rl)
    RelativeLayout rl;
    @BindView(R.id.constellation_matching_tv_constellation_man)
    TextView tvConstellationMan;
    @BindView(R.id.constellation_matching_tv_constellation_woman)
    TextView tvConstellationWoman;
    @BindView(R.id.constellation_matching_cimg_constellation_male)
    CircleImageView cImgConstellationMale;
    @BindView(R.id.constellation_matching_tv_constellation_male)
    TextView tvConstellationMale;
    @BindView(R.id.constellation_matching_cimg_constellation_female)
    CircleImageView cImgConstellationFemale;
    @BindView(R.id.constellation_matching_tv_constellation_female)
    TextView tvConstellationFemale;
    @BindView(R.id.constellation_matching_rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.constellation_matching_tv_describe)
    TextView tvDescribe;
    @BindView(R.id.constellation_matching_sb_matching_index)
    StarBar sbMatchingIndex;
    @BindView(R.id.constellation_matching_sb_two_love_index)
    StarBar sbTwoLoveIndex;
    @BindView(R.id.constellation_matching_sb_everlasting_index)
    StarBar sbEverlastingIndex;
    @BindView(R.id.constellation_matching_tv_loveAdvice)
    TextView tvLoveAdvice;
    @BindView(R.id.constellation_matching_tv_precautions)
    TextView tvPrecautions;
    @BindView(R.id.constellation_matching_sv)
    MyScrollView sv;
    @BindView(R.id.constellation_matching_fl_content)
    FrameLayout flContent;
    private String men;
    private String women;
    private int height;
    /**
     * The bottom edge of rlImg relative to its parent, in pixels. It stays 0 until the first
     * layout pass sets it, and it is the scroll distance over which the title bar fades in.
     */
    private int imgHeight;
    private ConstellationMatchingPresenter mPresenter;
    private String menHead;
    private String womenHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation_matching);
        // Binding must come after setContentView and before initView and initData, which use the
        // bound fields.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    //沉浸式
    private void initImmersionBar() {
        // The status bar starts transparent with light text, matching the transparent title bar at
        // scroll position 0.
        ImmersionBar.with(this)
                .statusBarAlpha(0.3f)
                .statusBarColor(R.color.transparent)  //修改为透明
                .statusBarDarkFont(false)
                .init();
    }

    private void initData() {
        //获取数据
        men = getIntent().getExtras().getString("men");
        // getExtras() returns null if the intent has no extras, which throws; a missing key gives
        // a null string, which is passed on as is.
        menHead = getIntent().getExtras().getString("menHead");
        women = getIntent().getExtras().getString("women");
        womenHead = getIntent().getExtras().getString("womenHead");
        //请求星座匹配数据
        mPresenter = new ConstellationMatchingPresenter(this);
        // The request goes out before the avatars load, and its result comes back through
        // returnConstellation.
        mPresenter.postConstellation(men, women);
        //头像
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_touxiang)   //加载失败后要显示的图片
                .placeholder(R.mipmap.image_touxiang);  //加载过程中要显示的图片
        // Both loads use the same image as placeholder and error drawable, so a failed avatar
        // looks the same as one still loading.
        Glide.with(this).applyDefaultRequestOptions(options).load(menHead).into(cImgConstellationMale);
        Glide.with(this).applyDefaultRequestOptions(options).load(womenHead).into(cImgConstellationFemale);
    }

    private void initView() {
        //顶部
        tvTitle.setText("星座CP");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        btnBack.setImageResource(R.mipmap.jiantou_baise_ico);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置滑动距离
        rl.setBackground(ContextCompat.getDrawable(this, R.color.transparent));
        sv.setOnScrollListener(this);
        //获取scrollview 的 内容高度，scrollview 的高度，scrollview 的顶部高度
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = sv.getHeight() - flContent.getHeight();
                //获取图片高度，加上图片的top
                imgHeight = rlImg.getTop() + rlImg.getMeasuredHeight();
                Log.e(TAG, height + "");
                // The listener removes itself after its first call, so the sizes are measured
                // once; later layout changes, such as text filled in by returnConstellation, do
                // not update them.
                sv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void returnConstellation(PersonalBean tree) {
        // A null reply is ignored, and code 200 with null data also changes nothing; any other
        // code shows the server's message as a toast.
        if (tree != null) {
            if (tree.getCode() == 200) {
                if (tree.getData() != null) {
                    // men and women are replaced with the names from the reply, so the labels
                    // below show the server's names, not the intent's.
                    men = tree.getData().getMen();
                    women = tree.getData().getWomen();
                    String jieguo = tree.getData().getJieguo();
                    String zhishu = tree.getData().getZhishu();
                    String xiangyue = tree.getData().getXiangyue();
                    String tcdj = tree.getData().getTcdj();
                    String lianai = tree.getData().getLianai();
                    String zhuyi = tree.getData().getZhuyi();
                    //星座结果
                    tvDescribe.setText(jieguo);
                    //设置星评
                    //禁止用户修改星级
                    sbMatchingIndex.setClickable(false);
                    sbTwoLoveIndex.setClickable(false);
                    sbEverlastingIndex.setClickable(false);
                    // When any score exceeds 5, all three are treated as percentages and
                    // divided by 20 to give 0 to 5 stars (e.g. "80" gives 4.0). Otherwise they are
                    // used as star counts. Each string must parse as a float.
                    if (Float.valueOf(zhishu) > 5 || Float.valueOf(xiangyue) > 5 || Float.valueOf(tcdj) > 5){
                        sbMatchingIndex.setStar(Float.valueOf(zhishu)/20);
                        sbTwoLoveIndex.setStar(Float.valueOf(xiangyue)/20);
                        sbEverlastingIndex.setStar(Float.valueOf(tcdj)/20);
                    }else {
                        sbMatchingIndex.setStar(Float.valueOf(zhishu));
                        sbTwoLoveIndex.setStar(Float.valueOf(xiangyue));
                        sbEverlastingIndex.setStar(Float.valueOf(tcdj));
                    }
                    //恋爱建议
                    tvLoveAdvice.setText(lianai);
                    //注意事项
                    tvPrecautions.setText(zhuyi);
                    //星座上面星座名称
                    tvConstellationMale.setText(men + getResources().getString(R.string.male));
                    // The header label gets the same text as the avatar caption: the name followed
                    // by the male or female string resource.
                    tvConstellationMan.setText(men + getResources().getString(R.string.male));

                    tvConstellationFemale.setText(women + getResources().getString(R.string.female));
                    tvConstellationWoman.setText(women + getResources().getString(R.string.female));
                }
            }else {
                showToast(tree.getMsg());
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // At the top, or overscrolled above it, the bar is fully transparent with a white back
        // icon and title, matching the initial state.
        if (t <= 0) {//设置标题的背景颜色
            ImmersionBar.with(this)
                    .statusBarAlpha(0.3f)
                    .init();
            rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            //这行代码设置返回按钮的图片颜色
            btnBack.setImageResource(R.mipmap.jiantou_baise_ico);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        } else if (t >= imgHeight) {
            // At or past imgHeight the bar is opaque white with the grey icon and dark title;
            // before the first layout imgHeight is 0, so any downward scroll lands here.
            ImmersionBar.with(this).statusBarAlpha(1f).init();
            rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            btnBack.setImageResource(R.mipmap.jiantou_huise_ico);
            tvTitle.setTextColor(getResources().getColor(R.color.c_313745));
        } else {
            // Between the two limits, alpha grows linearly with t: with imgHeight 600 and t 300,
            // scale is 0.5 and alpha is (int) 127.5 = 127.
            float scale = (float) t / imgHeight;
            int alpha = (int) (255 * scale);//按滑动比例计算0~255的透明度
            ImmersionBar.with(this).statusBarAlpha(1f).init();
            // From alpha 219, about 86% of imgHeight, the bar snaps to opaque; with imgHeight 600
            // that starts at t 516, since 516/600 × 255 = 219.3.
            if (alpha >= 219) {
                rl.setBackgroundColor(Color.argb(255, 255, 255, 255));

            } else
                rl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));//设置标题的背景颜色
            tvTitle.setTextColor(getResources().getColor(R.color.c_313745));
            btnBack.setImageResource(R.mipmap.jiantou_huise_ico);
        }
        // This second scale and alpha feed only the log line, and they are computed for every t,
        // including the top and bottom cases.
        float scale = (float) t / imgHeight;
        int alpha = (int) (255 * scale);
        Log.e(TAG, "ah=" + imgHeight + "," + t + "," + scale + "," + alpha);
    }
}
