/*
 * Shows a user's profile and then that user's partner criteria, loaded by two requests sent one
 * after the other. onCreate reads the signed-in user's token and id from the stored login record
 * and the profile id from the launching intent. When the two ids match, it uses
 * AllUserInformationPresenter; otherwise it uses TargetUserDetailsPresenter. Each profile callback
 * fills the profile rows and then sends the criteria request through the same presenter. The
 * criteria callback fills the criteria rows and closes the loading dialog opened in onCreate.
 * Optional rows share one rule: an empty value hides the LinearLayout with GONE, and a non-empty
 * one makes it VISIBLE and sets the text.
 */
package com.belvalix.bean.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.contract.AllUserInformationContract;
import com.belvalix.bean.contract.TargetUserDetailsContract;
import com.belvalix.bean.entity.PersonalBean;
import com.belvalix.bean.presenter.AllUserInformationPresenter;
import com.belvalix.bean.presenter.TargetUserDetailsPresenter;
import com.belvalix.bean.utils.EmojiUtils;
import com.belvalix.bean.utils.SpUtils;
import com.belvalix.bean.utils.UnifiedInterstitialADUtils;

/**
 * 用户资料
 */
public class AllUserInformationActivity extends MyBaseActivity implements AllUserInformationContract.View, TargetUserDetailsContract.View {


    /**
     * Views injected by ButterKnife.bind in onCreate, so none may be touched before that call.
     * Most values come in pairs: a TextView for the value and the LinearLayout row around it,
     * which the callbacks hide when the value is empty.
     */
    @BindView(R.id.all_user_information_tv_age)
    TextView tvAge;
    @BindView(R.id.all_user_information_tv_place)
    TextView tvPlace;
    @BindView(R.id.all_user_information_ll_place)
    LinearLayout llPlace;
    @BindView(R.id.all_user_information_tv_height)
    TextView tvHeight;
    @BindView(R.id.all_user_information_ll_height)
    LinearLayout llHeight;
    @BindView(R.id.all_user_information_tv_weight)
    TextView tvWeight;
    @BindView(R.id.all_user_information_ll_weight)
    LinearLayout llWeight;
    @BindView(R.id.all_user_information_tv_income)
    TextView tvIncome;
    @BindView(R.id.all_user_information_ll_income)
    LinearLayout llIncome;
    @BindView(R.id.all_user_information_tv_blood_type)
    TextView tvBloodType;
    @BindView(R.id.all_user_information_ll_blood_type)
    LinearLayout llBloodType;
    @BindView(R.id.all_user_information_tv_car)
    TextView tvCar;
    @BindView(R.id.all_user_information_ll_car)
    LinearLayout llCar;
    @BindView(R.id.all_user_information_tv_children)
    TextView tvChildren;
    @BindView(R.id.all_user_information_ll_children)
    LinearLayout llChildren;
    @BindView(R.id.all_user_information_tv_company)
    TextView tvCompany;
    @BindView(R.id.all_user_information_ll_company)
    LinearLayout llCompany;
    @BindView(R.id.all_user_information_tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.all_user_information_ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.all_user_information_tv_education)
    TextView tvEducation;
    @BindView(R.id.all_user_information_ll_education)
    LinearLayout llEducation;
    @BindView(R.id.all_user_information_tv_housing)
    TextView tvHousing;
    @BindView(R.id.all_user_information_ll_housing)
    LinearLayout llHousing;
    /**
     * The age row is bound, but no callback changes its visibility, so age always shows, even as
     * "0岁" when the server sends 0.
     */
    @BindView(R.id.all_user_information_ll_age)
    LinearLayout llAge;
    @BindView(R.id.all_user_information_tv_industry)
    TextView tvIndustry;
    @BindView(R.id.all_user_information_ll_industry)
    LinearLayout llIndustry;
    /**
     * Receives the listen value, the only value passed through EmojiUtils.decode before display;
     * every other row shows the server string as it is.
     */
    @BindView(R.id.all_user_information_tv_des)
    TextView tvDes;
    @BindView(R.id.all_user_information_ll_des)
    LinearLayout llDes;
    @BindView(R.id.all_user_information_tv_married)
    TextView tvMarried;
    @BindView(R.id.all_user_information_ll_married)
    LinearLayout llMarried;
    @BindView(R.id.all_user_information_tv_nation)
    TextView tvNation;
    @BindView(R.id.all_user_information_ll_nation)
    LinearLayout llNation;
    @BindView(R.id.all_user_information_tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.all_user_information_ll_native_place)
    LinearLayout llNativePlace;
    @BindView(R.id.all_user_information_tv_position)
    TextView tvPosition;
    @BindView(R.id.all_user_information_ll_position)
    LinearLayout llPosition;
    @BindView(R.id.all_user_information_tv_zodiac)
    TextView tvZodiac;
    @BindView(R.id.all_user_information_ll_zodiac)
    LinearLayout llZodiac;
    @BindView(R.id.all_user_information_tv_university)
    TextView tvUniversity;
    @BindView(R.id.all_user_information_ll_university)
    LinearLayout llUniversity;
    @BindView(R.id.all_user_information_tv_registered_residence)
    TextView tvRegisteredResidence;
    @BindView(R.id.all_user_information_ll_registered_residence)
    LinearLayout llRegisteredResidence;
    /**
     * The partner-age text is written with no empty check, and llMakingFriendsAge is never hidden,
     * unlike the other partner-criteria rows.
     */
    @BindView(R.id.all_user_information_tv_making_friends_age)
    TextView tvMakingFriendsAge;
    @BindView(R.id.all_user_information_ll_making_friends_age)
    LinearLayout llMakingFriendsAge;
    /**
     * Partner-criteria rows, filled only by returnFriendsGet or returnUserGetFriend, and only
     * after the profile reply has arrived.
     */
    @BindView(R.id.all_user_information_tv_making_friends_place)
    TextView tvMakingFriendsPlace;
    @BindView(R.id.all_user_information_ll_making_friends_place)
    LinearLayout llMakingFriendsPlace;
    @BindView(R.id.all_user_information_tv_making_friends_height)
    TextView tvMakingFriendsHeight;
    @BindView(R.id.all_user_information_ll_making_friends_height)
    LinearLayout llMakingFriendsHeight;
    @BindView(R.id.all_user_information_tv_making_friends_weight)
    TextView tvMakingFriendsWeight;
    @BindView(R.id.all_user_information_ll_making_friends_weight)
    LinearLayout llMakingFriendsWeight;
    @BindView(R.id.all_user_information_tv_making_friends_income)
    TextView tvMakingFriendsIncome;
    @BindView(R.id.all_user_information_ll_making_friends_income)
    LinearLayout llMakingFriendsIncome;
    @BindView(R.id.all_user_information_tv_making_friends_education)
    TextView tvMakingFriendsEducation;
    @BindView(R.id.all_user_information_ll_making_friends_education)
    LinearLayout llMakingFriendsEducation;


    /**
     * Set only when the viewed id equals the signed-in id. returnUserGet calls postFriendsGet on
     * it, and returnFriendsGet answers that request.
     */
    private AllUserInformationPresenter mPresenter;
    /**
     * Set only when the ids differ. returnUserGetWhole calls postUserGetFriend on it, and
     * returnUserGetFriend answers that request.
     */
    private TargetUserDetailsPresenter mTPresenter;
    /**
     * Login token from the stored login record, sent with every request.
     */
    private String token;
    /**
     * Id of the signed-in user; stays 0 if no login record was found.
     */
    private int uid;
    /**
     * Id of the profile to show. Comparing it with uid picks the presenter, both in onCreate and
     * again in the profile callbacks, so neither field may change between a request and its reply.
     */
    private int sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which looks the bound views up in it; binding
        // first would leave the view fields unset.
        setBaseContentView(R.layout.activity_all_user_information);
        ButterKnife.bind(this);

        initInterstitialAds();
        setIvBack();


        // Without a stored login record, no request is sent and the loading dialog never opens.
        // Every bound view then keeps its layout default.
        if (SpUtils.getLoginRecordLandBean(this) != null) {

            // Both values come from the record's data object, which must be present whenever the
            // record exists.
            token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
            uid = SpUtils.getLoginRecordLandBean(this).getData().getId();

            // The launching intent must carry an int extra named "id". getInt returns 0 when the
            // key is missing, which equals uid only if uid is also 0.
            sid = this.getIntent().getExtras().getInt("id");

            // Opened here and closed only in returnFriendsGet or returnUserGetFriend, so it stays
            // up across both requests.
            showLoadingDialog();

            // Example: uid 7 and sid 7 load the user's own profile through postUserGet. uid 7 and
            // sid 12 load another user's profile through postUserGetWhole, which also sends the
            // viewer's id.
            if (uid == sid) {
                // The presenter is given this activity as its AllUserInformationContract.View,
                // whose returnUserGet and returnFriendsGet receive the replies.
                mPresenter = new AllUserInformationPresenter(this);
                mPresenter.postUserGet(token, uid);
            } else {
                // The presenter is given this activity as its TargetUserDetailsContract.View,
                // whose returnUserGetWhole and returnUserGetFriend receive the replies.
                mTPresenter = new TargetUserDetailsPresenter(this);
                mTPresenter.postUserGetWhole(token, uid, sid);
            }

        }
        
        
    }


    /**
     * Builds the interstitial ad helper with this activity. No reference to it is kept, so the
     * activity never calls it again.
     */
    private void initInterstitialAds() {
        //插屏广告
        new UnifiedInterstitialADUtils(this);
    }


    /**
     * Callback for postUserGet on the signed-in user's own profile. On code 200 it sets the title
     * and fills the profile rows. On any other code, or a null bean, it leaves them unchanged but
     * still sends the criteria request, so the loading dialog is closed by that second reply.
     */
    @Override
    public void returnUserGet(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {

            // Data is read without a null check, so a 200 reply must carry a data object.
            PersonalBean.DataBean data = bean.getData();

            int age = data.getAge();



            String birthday = data.getBirthday();

            // Example: nickname "abc" gives the title "abc的资料".
            setTvTitle(data.getNickname() + "的资料");


            int id = data.getId();
            String blood = data.getBlood();
            String car = data.getCar();
            String children = data.getChildren();
            String company = data.getCompany();
            String earns = data.getEarns();
            String education = data.getEducation();
            String gender = data.getGender();
            String habitation = data.getHabitation();

            String head = data.getHead();
            String height = data.getHeight();
            String housing = data.getHousing();
            String industry = data.getIndustry();
            String listen = data.getListen();
            String marital = data.getMarital();
            String nation = data.getNation();
            String nativeX = data.getNativeX();
            String position = data.getPosition();
            String school = data.getSchool();
            String weight = data.getWeight();
            String registered = data.getRegistered();


            String animals = data.getAnimals();
            String constellation = data.getConstellation();

            String pic_one = data.getPic_one();
            String pic_two = data.getPic_two();
            String pic_three = data.getPic_three();


            // TextUtils.isEmpty is true for null and for "", so a missing field and an empty
            // string both hide the row. Setting VISIBLE in the other branch brings a row back if a
            // later reply fills it.
            if (TextUtils.isEmpty(habitation)) {
                llPlace.setVisibility(View.GONE);
            } else {
                llPlace.setVisibility(View.VISIBLE);
                tvPlace.setText(habitation);
            }
            // Age is an int, so it is always written; 25 becomes "25岁".
            tvAge.setText(age + "岁");

            if (TextUtils.isEmpty(earns)) {
                llIncome.setVisibility(View.GONE);
            } else {
                llIncome.setVisibility(View.VISIBLE);
                tvIncome.setText(earns);
            }


            // Height and weight are shown exactly as sent, with no suffix added here, unlike age.
            if (TextUtils.isEmpty(height)) {
                llHeight.setVisibility(View.GONE);
            } else {
                llHeight.setVisibility(View.VISIBLE);
                tvHeight.setText(height);
            }

            if (TextUtils.isEmpty(weight)) {
                llWeight.setVisibility(View.GONE);
            } else {
                llWeight.setVisibility(View.VISIBLE);
                tvWeight.setText(weight);
            }

            if (TextUtils.isEmpty(education)) {
                llEducation.setVisibility(View.GONE);
            } else {
                llEducation.setVisibility(View.VISIBLE);
                tvEducation.setText(education);
            }

            if (TextUtils.isEmpty(industry)) {
                llIndustry.setVisibility(View.GONE);
            } else {
                llIndustry.setVisibility(View.VISIBLE);
                tvIndustry.setText(industry);
            }


            if (TextUtils.isEmpty(car)) {
                llCar.setVisibility(View.GONE);
            } else {
                llCar.setVisibility(View.VISIBLE);
                tvCar.setText(car);
            }

            if (TextUtils.isEmpty(housing)) {
                llHousing.setVisibility(View.GONE);
            } else {
                llHousing.setVisibility(View.VISIBLE);
                tvHousing.setText(housing);
            }


            if (TextUtils.isEmpty(nativeX)) {
                llNativePlace.setVisibility(View.GONE);
            } else {
                llNativePlace.setVisibility(View.VISIBLE);
                tvNativePlace.setText(nativeX);
            }


            if (TextUtils.isEmpty(nation)) {
                llNation.setVisibility(View.GONE);
            } else {
                llNation.setVisibility(View.VISIBLE);
                tvNation.setText(nation);
            }

            if (TextUtils.isEmpty(school)) {
                llUniversity.setVisibility(View.GONE);
            } else {
                llUniversity.setVisibility(View.VISIBLE);
                tvUniversity.setText(school);
            }

            if (TextUtils.isEmpty(company)) {
                llCompany.setVisibility(View.GONE);
            } else {
                llCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(company);
            }


            if (TextUtils.isEmpty(position)) {
                llPosition.setVisibility(View.GONE);
            } else {
                llPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(position);
            }

            if (TextUtils.isEmpty(marital)) {
                llMarried.setVisibility(View.GONE);
            } else {
                llMarried.setVisibility(View.VISIBLE);
                tvMarried.setText(marital);
            }


            if (TextUtils.isEmpty(children)) {
                llChildren.setVisibility(View.GONE);
            } else {
                llChildren.setVisibility(View.VISIBLE);
                tvChildren.setText(children);
            }

            if (TextUtils.isEmpty(blood)) {
                llBloodType.setVisibility(View.GONE);
            } else {
                llBloodType.setVisibility(View.VISIBLE);
                tvBloodType.setText(blood);
            }

            if (TextUtils.isEmpty(registered)) {
                llRegisteredResidence.setVisibility(View.GONE);
            } else {
                llRegisteredResidence.setVisibility(View.VISIBLE);
                tvRegisteredResidence.setText(registered);
            }

            // listen is the one profile value decoded with EmojiUtils.decode before it goes into
            // tvDes.
            if (TextUtils.isEmpty(listen)) {
                llDes.setVisibility(View.GONE);
            } else {
                llDes.setVisibility(View.VISIBLE);
                tvDes.setText(EmojiUtils.decode(listen));
            }

            // animals fills the tvZodiac row, while constellation fills its own row below.
            if (TextUtils.isEmpty(animals)) {
                llZodiac.setVisibility(View.GONE);
            } else {
                llZodiac.setVisibility(View.VISIBLE);
                tvZodiac.setText(animals);
            }

            if (TextUtils.isEmpty(constellation)) {
                llConstellation.setVisibility(View.GONE);
            } else {
                llConstellation.setVisibility(View.VISIBLE);
                tvConstellation.setText(constellation);
            }

        }


        //个人详情返回后 发起择偶条件请求
        if (uid == sid) {
            // This runs whether or not the profile reply succeeded. mPresenter exists here because
            // the same uid == sid test chose it in onCreate.
            mPresenter.postFriendsGet(token, uid);
        } else {
            mTPresenter.postUserGetFriend(token, uid, sid);
        }


    }

    /**
     * Callback for postFriendsGet. A 200 reply with data fills the partner-criteria rows. A reply
     * with another code shows its message as a short toast, and a null bean shows nothing. In
     * every case the loading dialog closes, ending the sequence started in onCreate.
     */
    @Override
    public void returnFriendsGet(PersonalBean bean) {

        if (bean != null && bean.getCode() == 200) {

            // A 200 reply may still have no data; the criteria rows then keep their layout
            // defaults.
            if (bean.getData() != null) {
                PersonalBean.DataBean data = bean.getData();
                String f_age = data.getF_age();
                String f_education = data.getF_education();
                String f_habitation = data.getF_habitation();
                String f_height = data.getF_height();
                String f_income = data.getF_income();
                String f_weight = data.getF_weight();
                String f_registered = data.getF_registered();

                // Written directly, so a null or empty age leaves the text blank while the row
                // stays visible.
                tvMakingFriendsAge.setText(f_age);

                // The remaining criteria follow the same empty-hides rule as the profile rows.
                if (TextUtils.isEmpty(f_habitation)) {
                    llMakingFriendsPlace.setVisibility(View.GONE);
                } else {
                    llMakingFriendsPlace.setVisibility(View.VISIBLE);
                    tvMakingFriendsPlace.setText(f_habitation);
                }

                if (TextUtils.isEmpty(f_income)) {
                    llMakingFriendsIncome.setVisibility(View.GONE);
                } else {
                    llMakingFriendsIncome.setVisibility(View.VISIBLE);
                    tvMakingFriendsIncome.setText(f_income);
                }

                if (TextUtils.isEmpty(f_height)) {
                    llMakingFriendsHeight.setVisibility(View.GONE);
                } else {
                    llMakingFriendsHeight.setVisibility(View.VISIBLE);
                    tvMakingFriendsHeight.setText(f_height);
                }


                if (TextUtils.isEmpty(f_weight)) {
                    llMakingFriendsWeight.setVisibility(View.GONE);
                } else {
                    llMakingFriendsWeight.setVisibility(View.VISIBLE);
                    tvMakingFriendsWeight.setText(f_weight);
                }

                if (TextUtils.isEmpty(f_education)) {
                    llMakingFriendsEducation.setVisibility(View.GONE);
                } else {
                    llMakingFriendsEducation.setVisibility(View.VISIBLE);
                    tvMakingFriendsEducation.setText(f_education);
                }

            }

        } else if (bean != null) {
            ToastUtils.showShort(bean.getMsg());
        }
        // Outside the if, so the dialog closes on success, on an error code and on a null bean
        // alike.
        closeLoadingDialog();
    }

    /**
     * Callback for postUserGetWhole when viewing another user. It fills the same views with the
     * same rules as returnUserGet. It then asks for that user's partner criteria with
     * postUserGetFriend, passing both the viewer's id and the viewed user's id.
     */
    @Override
    public void returnUserGetWhole(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {

            // As in returnUserGet, a 200 reply must carry a data object, since it is read without
            // a check.
            PersonalBean.DataBean data = bean.getData();

            int age = data.getAge();



            String birthday = data.getBirthday();

            // Same title format as the own-profile case: nickname followed by "的资料".
            setTvTitle(data.getNickname() + "的资料");


            int id = data.getId();
            String blood = data.getBlood();
            String car = data.getCar();
            String children = data.getChildren();
            String company = data.getCompany();
            String earns = data.getEarns();
            String education = data.getEducation();
            String gender = data.getGender();
            String habitation = data.getHabitation();

            String head = data.getHead();
            String height = data.getHeight();
            String housing = data.getHousing();
            String industry = data.getIndustry();
            String listen = data.getListen();
            String marital = data.getMarital();
            String nation = data.getNation();
            String nativeX = data.getNativeX();
            String position = data.getPosition();
            String school = data.getSchool();
            String weight = data.getWeight();
            String registered = data.getRegistered();


            String animals = data.getAnimals();
            String constellation = data.getConstellation();

            String pic_one = data.getPic_one();
            String pic_two = data.getPic_two();
            String pic_three = data.getPic_three();


            // The field-to-row mapping here matches returnUserGet line for line. A change to one
            // row's handling must be made in both methods, or the two kinds of profile will show
            // differently.
            if (TextUtils.isEmpty(habitation)) {
                llPlace.setVisibility(View.GONE);
            } else {
                llPlace.setVisibility(View.VISIBLE);
                tvPlace.setText(habitation);
            }
            // Always written, as in returnUserGet; 30 becomes "30岁".
            tvAge.setText(age + "岁");

            if (TextUtils.isEmpty(earns)) {
                llIncome.setVisibility(View.GONE);
            } else {
                llIncome.setVisibility(View.VISIBLE);
                tvIncome.setText(earns);
            }


            if (TextUtils.isEmpty(height)) {
                llHeight.setVisibility(View.GONE);
            } else {
                llHeight.setVisibility(View.VISIBLE);
                tvHeight.setText(height);
            }

            if (TextUtils.isEmpty(weight)) {
                llWeight.setVisibility(View.GONE);
            } else {
                llWeight.setVisibility(View.VISIBLE);
                tvWeight.setText(weight);
            }

            if (TextUtils.isEmpty(education)) {
                llEducation.setVisibility(View.GONE);
            } else {
                llEducation.setVisibility(View.VISIBLE);
                tvEducation.setText(education);
            }

            if (TextUtils.isEmpty(industry)) {
                llIndustry.setVisibility(View.GONE);
            } else {
                llIndustry.setVisibility(View.VISIBLE);
                tvIndustry.setText(industry);
            }


            if (TextUtils.isEmpty(car)) {
                llCar.setVisibility(View.GONE);
            } else {
                llCar.setVisibility(View.VISIBLE);
                tvCar.setText(car);
            }

            if (TextUtils.isEmpty(housing)) {
                llHousing.setVisibility(View.GONE);
            } else {
                llHousing.setVisibility(View.VISIBLE);
                tvHousing.setText(housing);
            }


            if (TextUtils.isEmpty(nativeX)) {
                llNativePlace.setVisibility(View.GONE);
            } else {
                llNativePlace.setVisibility(View.VISIBLE);
                tvNativePlace.setText(nativeX);
            }


            if (TextUtils.isEmpty(nation)) {
                llNation.setVisibility(View.GONE);
            } else {
                llNation.setVisibility(View.VISIBLE);
                tvNation.setText(nation);
            }

            if (TextUtils.isEmpty(school)) {
                llUniversity.setVisibility(View.GONE);
            } else {
                llUniversity.setVisibility(View.VISIBLE);
                tvUniversity.setText(school);
            }

            if (TextUtils.isEmpty(company)) {
                llCompany.setVisibility(View.GONE);
            } else {
                llCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(company);
            }


            if (TextUtils.isEmpty(position)) {
                llPosition.setVisibility(View.GONE);
            } else {
                llPosition.setVisibility(View.VISIBLE);
                tvPosition.setText(position);
            }

            if (TextUtils.isEmpty(marital)) {
                llMarried.setVisibility(View.GONE);
            } else {
                llMarried.setVisibility(View.VISIBLE);
                tvMarried.setText(marital);
            }


            if (TextUtils.isEmpty(children)) {
                llChildren.setVisibility(View.GONE);
            } else {
                llChildren.setVisibility(View.VISIBLE);
                tvChildren.setText(children);
            }

            if (TextUtils.isEmpty(blood)) {
                llBloodType.setVisibility(View.GONE);
            } else {
                llBloodType.setVisibility(View.VISIBLE);
                tvBloodType.setText(blood);
            }

            if (TextUtils.isEmpty(registered)) {
                llRegisteredResidence.setVisibility(View.GONE);
            } else {
                llRegisteredResidence.setVisibility(View.VISIBLE);
                tvRegisteredResidence.setText(registered);
            }

            if (TextUtils.isEmpty(listen)) {
                llDes.setVisibility(View.GONE);
            } else {
                llDes.setVisibility(View.VISIBLE);
                // The only value here passed through EmojiUtils.decode, matching the own-profile
                // path.
                tvDes.setText(EmojiUtils.decode(listen));
            }

            if (TextUtils.isEmpty(animals)) {
                llZodiac.setVisibility(View.GONE);
            } else {
                llZodiac.setVisibility(View.VISIBLE);
                tvZodiac.setText(animals);
            }

            if (TextUtils.isEmpty(constellation)) {
                llConstellation.setVisibility(View.GONE);
            } else {
                llConstellation.setVisibility(View.VISIBLE);
                tvConstellation.setText(constellation);
            }

        }


        //个人详情返回后 发起择偶条件请求
        if (uid == sid) {
            // Reached on any reply, including a failed one; only uid and sid decide which
            // presenter sends the next request.
            mPresenter.postFriendsGet(token, uid);
        } else {
            mTPresenter.postUserGetFriend(token, uid, sid);
        }
    }

    /**
     * Callback for postUserGetFriend. It handles the reply exactly as returnFriendsGet does,
     * including closing the loading dialog on every path.
     */
    @Override
    public void returnUserGetFriend(PersonalBean bean) {
        if (bean != null && bean.getCode() == 200) {

            // A 200 reply without data leaves the criteria rows as they are.
            if (bean.getData() != null) {
                PersonalBean.DataBean data = bean.getData();
                String f_age = data.getF_age();
                String f_education = data.getF_education();
                String f_habitation = data.getF_habitation();
                String f_height = data.getF_height();
                String f_income = data.getF_income();
                String f_weight = data.getF_weight();
                String f_registered = data.getF_registered();

                // No empty check here either, so the partner-age row never hides.
                tvMakingFriendsAge.setText(f_age);

                if (TextUtils.isEmpty(f_habitation)) {
                    llMakingFriendsPlace.setVisibility(View.GONE);
                } else {
                    llMakingFriendsPlace.setVisibility(View.VISIBLE);
                    tvMakingFriendsPlace.setText(f_habitation);
                }

                if (TextUtils.isEmpty(f_income)) {
                    llMakingFriendsIncome.setVisibility(View.GONE);
                } else {
                    llMakingFriendsIncome.setVisibility(View.VISIBLE);
                    tvMakingFriendsIncome.setText(f_income);
                }

                if (TextUtils.isEmpty(f_height)) {
                    llMakingFriendsHeight.setVisibility(View.GONE);
                } else {
                    llMakingFriendsHeight.setVisibility(View.VISIBLE);
                    tvMakingFriendsHeight.setText(f_height);
                }


                if (TextUtils.isEmpty(f_weight)) {
                    llMakingFriendsWeight.setVisibility(View.GONE);
                } else {
                    llMakingFriendsWeight.setVisibility(View.VISIBLE);
                    tvMakingFriendsWeight.setText(f_weight);
                }

                if (TextUtils.isEmpty(f_education)) {
                    llMakingFriendsEducation.setVisibility(View.GONE);
                } else {
                    llMakingFriendsEducation.setVisibility(View.VISIBLE);
                    tvMakingFriendsEducation.setText(f_education);
                }

            }

        } else if (bean != null) {
            // Non-200 replies surface the server message as a short toast; a null bean gets no
            // toast.
            ToastUtils.showShort(bean.getMsg());
        }
        // Ends the two-request sequence for another user's profile, whatever the outcome.
        closeLoadingDialog();
    }
}
