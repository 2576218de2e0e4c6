/*
 * Lets the user set search filters for age and height ranges, three places, nation, education,
 * income, housing, marital status, car and industry, then checks membership and opens the results
 * screen with the chosen ids. Each row click stores a key in status and then does one of three
 * things: it asks AllConditionPresenter for options, whose return callbacks open a one-wheel or
 * two-wheel dialog; it builds the car options locally; or it starts the city picker, whose result
 * onActivityResult routes by the same key. Dialog wheels write pending ids and positions, and only
 * a dialog's Confirm copies them into committed fields and the row label. The confirm button asks
 * IsMemberPresenter, and returnClear either starts the results screen or offers membership.
 */
package com.belvalix.bean.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.common.CycleWheelViews;
import com.belvalix.bean.contract.AllConditionContract;
import com.belvalix.bean.contract.IsMemberContract;
import com.belvalix.bean.entity.ConditionBean;
import com.belvalix.bean.entity.IsMemberBean;
import com.belvalix.bean.presenter.AllConditionPresenter;
import com.belvalix.bean.presenter.IsMemberPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view contracts so that each presenter delivers its responses to the
 * return methods below.
 */
public class ConditionScreenActivity extends MyBaseActivity implements AllConditionContract.View, IsMemberContract.View {
  @BindView(R.id.condition_screen_tv_age) TextView tvAge;

  //年龄
  private String lowAge;
  private String highAge;
  /**
   * Last position reported by the single wheel or by the high wheel of the range dialog. The
   * single-wheel Confirm copies it into the committed position of the current filter.
   */
  private int selectPosition;
  /**
   * The P fields are committed wheel positions, used to reopen the range dialog where the last
   * accepted range stood. The SP fields are pending positions from the wheel callbacks. mLowAgeId
   * and mHighAgeId are the committed ids passed to the results screen.
   */
  private int lowAgeP, highAgeP, lowAgeSP, highAgeSP, mLowAgeId, mHighAgeId;
  /**
   * Pending ids written by the wheel callbacks; Confirm checks their order before copying them
   * into the committed ids.
   */
  private int lowAgeId, highAgeId;
  //身高
  @BindView(R.id.condition_screen_tv_height)
  TextView tvHeight;
  private String lowHeight;
  private String highHeight;
  /**
   * Same split as for age: the P fields are committed positions, the SP fields are pending
   * positions, and mLowHeightId and mHighHeightId are the committed ids that are sent.
   */
  private int lowHeightP, highHeightP, lowHeightSP, highHeightSP, mLowHeightId, mHighHeightId;
  private int lowHeightId, highHeightId;
  //常住地
  @BindView(R.id.condition_screen_tv_place)
  TextView tvPlace;
  private String habitation;
  /**
   * Written only from the city picker result, so it needs no separate commit step and is sent as
   * it stands.
   */
  private int habitationId;
  //户籍
  @BindView(R.id.condition_screen_tv_registered_residence)
  TextView tvRegisteredResidence;
  private String registered;
  private int registeredId;
  //籍贯
  @BindView(R.id.condition_screen_tv_native_place)
  TextView tvNativePlace;
  private String nativeX;
  private int nativeXId;
  //民族
  @BindView(R.id.condition_screen_tv_nation)
  TextView tvNation;
  private String nation;
  private int nationId;
  //学历
  @BindView(R.id.condition_screen_tv_education)
  TextView tvEducation;
  private String education;
  /**
   * educationId is the pending choice from the wheel, educationP the committed position used to
   * reopen the wheel, and mEducationId the committed id passed to the results screen.
   */
  private int educationId, educationP, mEducationId;
  //收入
  @BindView(R.id.condition_screen_tv_income)
  TextView tvIncome;
  private String earns;
  /**
   * Same pending, position and committed split as education.
   */
  private int earnsId, earnsP, mEarnsId;
  //住房
  @BindView(R.id.condition_screen_tv_housing)
  TextView tvHousing;
  private String housing;
  /**
   * Same split as education; housingP starts at 0, so the wheel first opens on the inserted id-0
   * entry.
   */
  private int housingId, housingP, mHousingId;
  //婚姻
  @BindView(R.id.condition_screen_tv_married)
  TextView tvMarried;
  private String marital;
  /**
   * The wheel writes maritalId, but Confirm only updates the label for this filter.
   */
  private int maritalId;
  //汽车
  @BindView(R.id.condition_screen_tv_car)
  TextView tvCar;
  private String car;
  /**
   * Same split as education. The car options are built in this class rather than fetched from the
   * presenter.
   */
  private int carId, carP, mCarId;
  //行业
  @BindView(R.id.condition_screen_tv_industry)
  TextView tvIndustry;
  private String industry;
  private int industryId;
  //职位
  private String mPosition;
  private int positionId;

  //会员
  @BindView(R.id.condition_screen_ll_vip)
  LinearLayout llVip;

  private AllConditionPresenter mPresenter;
  /**
   * Key for the filter being edited. It routes every wheel callback, dialog Confirm and picker
   * result, so it must be set before the dialog or picker opens.
   */
  private String status;
  /**
   * Reused for every launch: the city picker, the results screen and the membership screen.
   */
  private Intent intent;

  private IsMemberPresenter mIPresenter;
  private String token;
  private int uid;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBaseContentView(R.layout.activity_condition_screen);
    ButterKnife.bind(this);
    setIvBack();
    setTvTitle(getResources().getString(R.string.title_conditions_screen));
    // Only the condition presenter is built here; the membership presenter is created on each
    // confirm click.
    mPresenter = new AllConditionPresenter(this);
  }

  @OnClick({
    R.id.condition_screen_ll_age, R.id.condition_screen_ll_height, R.id.condition_screen_ll_place,
    R.id.condition_screen_ll_registered_residence, R.id.condition_screen_ll_native_place,
    R.id.condition_screen_ll_nation, R.id.condition_screen_ll_education,
    R.id.condition_screen_ll_income, R.id.condition_screen_ll_housing,
    R.id.condition_screen_ll_married, R.id.condition_screen_ll_car,
    R.id.condition_screen_ll_industry, R.id.condition_screen_tv_confirm
  }) public void onViewClicked(View view) {
    // Rows backed by a server list show the loading dialog before the request, and the matching
    // return method closes it.
    switch (view.getId()) {
      case R.id.condition_screen_ll_age:
        showLoadingDialog();
        status = "age";
        mPresenter.postAge();
        break;
      case R.id.condition_screen_ll_height:
        showLoadingDialog();
        status = "height";
        mPresenter.postHeight();
        break;
      // All three place rows share request code 11001, so only status tells onActivityResult which
      // field the picked city belongs to. The current value is passed as "city" for the picker to
      // use.
      case R.id.condition_screen_ll_place://常住地
      status = "habitation";
        intent = new Intent(this, AllCityActivity.class);
        intent.putExtra("city", habitation);
        startActivityForResult(intent, 11001);
        break;
      case R.id.condition_screen_ll_registered_residence://户籍
        status = "registered";
        intent = new Intent(this, AllCityActivity.class);
        intent.putExtra("city", registered);
        startActivityForResult(intent, 11001);
        break;
      case R.id.condition_screen_ll_native_place://籍贯
        status = "native";
        intent = new Intent(this, AllCityActivity.class);
        intent.putExtra("city", nativeX);
        startActivityForResult(intent, 11001);
        break;
      case R.id.condition_screen_ll_nation:
        status = "nation";
        showLoadingDialog();
        mPresenter.postNation();
        break;
      case R.id.condition_screen_ll_education:
        status = "education";
        showLoadingDialog();
        mPresenter.postEducation();
        break;
      case R.id.condition_screen_ll_income:
        showLoadingDialog();
        status = "earns";
        mPresenter.postIncome();
        break;
      case R.id.condition_screen_ll_housing:
        status = "housing";
        showLoadingDialog();
        mPresenter.postHousing();
        break;
      case R.id.condition_screen_ll_married:
        status = "marital";
        showLoadingDialog();
        mPresenter.postMarital();
        break;
      case R.id.condition_screen_tv_confirm:
        // The login record is read on each confirm, and a new IsMemberPresenter is created each
        // time. returnClear closes the loading dialog whatever the response.
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        showLoadingDialog();
        mIPresenter = new IsMemberPresenter(this);
        mIPresenter.postClear(token, uid);
        break;
      case R.id.condition_screen_ll_car:
        // Car options are built here with ids 1 and 2, so no loading dialog is shown;
        // showSelectDialog then prepends the id-0 entry.
        status = "car";
        List<ConditionBean.DataBean> mData = new ArrayList<>();
        mData.add(new ConditionBean.DataBean(1, "已购"));
        mData.add(new ConditionBean.DataBean(2, "未购"));
        showSelectDialog(mData);
        break;
      case R.id.condition_screen_ll_industry:
        status = "industry";
        showLoadingDialog();
        mPresenter.postIndustry();
        break;
    }
  }

  //转盘选择样式
  public void showSelectDialog(List<ConditionBean.DataBean> mData) {
    // The list passed in is changed in place. The id-0 entry is inserted at index 0, which moves
    // every supplied item down one position.
    final CustomDialog mSelectDialog = new CustomDialog(this, R.layout.dialog_common_select, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mSelectDialog.setCanceledOnTouchOutside(true);
    mSelectDialog.show();
    CycleWheelViews mCycleWheelViews =
        mSelectDialog.findViewById(R.id.dialog_common_select_cwv_status);
    mData.add(0, new ConditionBean.DataBean(0, "不限"));
    mCycleWheelViews.setLabels(mData);

    if (mData.size() != 0) {
      // With an empty label, education and income preselect their default item by text, and the
      // loop keeps the last match. For example, server items [A, 本科, C] become [不限, A, 本科, C], so
      // educationP is 2. Once a label is set, the position committed by the last Confirm is
      // reused. Housing and car always reuse their committed position.
      if (TextUtils.equals(status, "education")) {
        for (int i = 0; i < mData.size(); i++) {
          if (TextUtils.isEmpty(tvEducation.getText().toString())) {
            if (TextUtils.equals(mData.get(i).getVal(), "本科")) {
              educationP = i;
            }
          }
        }
        mCycleWheelViews.setSelection(educationP);
      } else if (TextUtils.equals(status, "earns")) {
        for (int i = 0; i < mData.size(); i++) {
          if (TextUtils.isEmpty(tvIncome.getText().toString())) {
            if (TextUtils.equals(mData.get(i).getVal(), "8000以上")) {
              earnsP = i;
            }
          }
        }
        mCycleWheelViews.setSelection(earnsP);
      } else if (TextUtils.equals(status, "housing")) {
        mCycleWheelViews.setSelection(housingP);
      } else if (TextUtils.equals(status, "car")) {
        mCycleWheelViews.setSelection(carP);
      }
    }

    mCycleWheelViews.setDivider(Color.parseColor("#E8E8E8"), 1);
    // The listener only records the pending id, text and position for the current status; nothing
    // is shown or committed until Confirm.
    mCycleWheelViews.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
      @Override
      public void onItemSelected(int p, ConditionBean.DataBean bean) {
        selectPosition = p;
        if (TextUtils.equals(status, "education")) {
          //学历
          educationId = bean.getId();
          education = bean.getVal();
        } else if (TextUtils.equals(status, "earns")) {
          //收入
          earnsId = bean.getId();
          earns = bean.getVal();
        } else if (TextUtils.equals(status, "housing")) {
          //住房
          housingId = bean.getId();
          housing = bean.getVal();
        } else if (TextUtils.equals(status, "nation")) {
          nationId = bean.getId();
          nation = bean.getVal();
        } else if (TextUtils.equals(status, "marital")) {
          maritalId = bean.getId();
          marital = bean.getVal();
        } else if (TextUtils.equals(status, "car")) {
          carId = bean.getId();
          car = bean.getVal();
        } else if (TextUtils.equals(status, "industry")) {
          industryId = bean.getId();
          industry = bean.getVal();
        } else if (TextUtils.equals(status, "position")) {
          positionId = bean.getId();
          mPosition = bean.getVal();
        }
      }
    });

    TextView mTvConfirm = mSelectDialog.findViewById(R.id.dialog_common_select_tv_confirm);
    TextView mTvCancel = mSelectDialog.findViewById(R.id.dialog_common_select_tv_cancel);

    mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Confirm commits positions and ids only for education, income, housing and car. For
        // nation, marital and industry it updates just the label, from the text last reported by
        // the wheel.
        mSelectDialog.dismiss();
        if (TextUtils.equals(status, "education")) {
          educationP = selectPosition;
          mEducationId = educationId;
          tvEducation.setText(education);
        } else if (TextUtils.equals(status, "earns")) {
          earnsP = selectPosition;
          mEarnsId = earnsId;
          tvIncome.setText(earns);
        } else if (TextUtils.equals(status, "housing")) {
          housingP = selectPosition;
          mHousingId = housingId;
          tvHousing.setText(housing);
        } else if (TextUtils.equals(status, "nation")) {
          tvNation.setText(nation);
        } else if (TextUtils.equals(status, "marital")) {
          tvMarried.setText(marital);
        } else if (TextUtils.equals(status, "car")) {
          carP = selectPosition;
          mCarId = carId;
          tvCar.setText(car);
        } else if (TextUtils.equals(status, "industry")) {
          tvIndustry.setText(industry);
        } else if (TextUtils.equals(status, "position")) {
        }
      }
    });
    mTvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cancel only closes the dialog; the committed positions, ids and label stay as they were.
        mSelectDialog.dismiss();
      }
    });
  }

  //样式区间选择器的样式，身高、年龄
  /** 区间选择列表 */
  public void showSectionSelectDialog(List<ConditionBean.DataBean> mData) {
    // Both wheels get the same list with the id-0 entry at index 0, so a given position names the
    // same item on either wheel, and the ids can be compared across wheels.
    final CustomDialog mSectionSelectDialog = new CustomDialog(this, R.layout.dialog_section_select, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mSectionSelectDialog.setCanceledOnTouchOutside(true);
    mSectionSelectDialog.show();
    CycleWheelViews mWheelView1=mSectionSelectDialog.findViewById(R.id.dialog_section_select_cwv_low);
    CycleWheelViews mWheelView2 =mSectionSelectDialog.findViewById(R.id.dialog_section_select_cwv_high);

    mData.add(0, new ConditionBean.DataBean(0, "不限"));
    mWheelView1.setLabels(mData);
    mWheelView2.setLabels(mData);

    if (mData.size() != 0) {
      // Age reopens both wheels at the committed positions. While the height label is empty, both
      // height wheels preselect the 170cm item; otherwise they use the committed positions.
      if (TextUtils.equals(status, "age")) {
        mWheelView1.setSelection(lowAgeP);
      } else if (TextUtils.equals(status, "height")) {
        for (int i = 0; i < mData.size(); i++) {
          if (TextUtils.isEmpty(tvHeight.getText().toString())) {
            if (TextUtils.equals(mData.get(i).getVal(), "170cm")) {
              lowHeightP = i;
            }
          }
        }
        mWheelView1.setSelection(lowHeightP);
      }
    }

    if (mData.size() != 0) {
      if (TextUtils.equals(status, "age")) {
        mWheelView2.setSelection(highAgeP);
      } else if (TextUtils.equals(status, "height")) {
        for (int i = 0; i < mData.size(); i++) {
          if (TextUtils.isEmpty(tvHeight.getText().toString())) {
            if (TextUtils.equals(mData.get(i).getVal(), "170cm")) {
              highHeightP = i;
            }
          }
        }
        mWheelView2.setSelection(highHeightP);
      }
    }

    mWheelView1.setDivider(Color.parseColor("#E8E8E8"), 1);
    mWheelView2.setDivider(Color.parseColor("#E8E8E8"), 1);

    // The low wheel writes only the low pending id, text and position, and does not touch
    // selectPosition.
    mWheelView1.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
      @Override
      public void onItemSelected(int p, ConditionBean.DataBean bean) {
        if (TextUtils.equals(status, "age")) {
          //年龄
          lowAgeId = bean.getId();
          lowAge = bean.getVal();
          lowAgeSP = p;
        } else if (TextUtils.equals(status, "height")) {
          //身高
          lowHeightId = bean.getId();
          lowHeight = bean.getVal();
          lowHeightSP = p;
        }
      }
    });
    // The high wheel writes the high pending id, text and position, and also sets selectPosition.
    mWheelView2.setOnWheelItemSelectedListener(new CycleWheelViews.WheelItemSelectedListener() {
      @Override
      public void onItemSelected(int p, ConditionBean.DataBean bean) {
        selectPosition = p;
        if (TextUtils.equals(status, "age")) {
          //年龄
          highAgeId = bean.getId();
          highAge = bean.getVal();
          highAgeSP = p;
        } else if (TextUtils.equals(status, "height")) {
          //身高
          highHeightId = bean.getId();
          highHeight = bean.getVal();
          highHeightSP = p;
        }
      }
    });

    TextView mTvConfirm = mSectionSelectDialog.findViewById(R.id.dialog_section_select_tv_confirm);
    TextView mTvCancel = mSectionSelectDialog.findViewById(R.id.dialog_section_select_tv_cancel);

    mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (TextUtils.equals(status, "age")) {
          // Positions and ids are committed only with an accepted range, as the label is. A refused
          // range leaves what the wheels reopen at and what is sent on search.
          // Both wheels list the same items with "不限" at id 0. A strict low < high pair is
          // accepted unless the low end is "不限": low 0 with high 5 shows the minimum-age hint. An
          // equal or descending pair is accepted only if either end is "不限", so 0-0 passes and 5-3
          // is refused.
          if (lowAgeId <= highAgeId && lowAgeId != highAgeId) {
            if (TextUtils.equals(lowAge, "不限")) {
              ToastUtils.showLong("最小年龄");
            } else {
              mSectionSelectDialog.dismiss();
              lowAgeP = lowAgeSP;
              highAgeP = highAgeSP;
              mLowAgeId = lowAgeId;
              mHighAgeId = highAgeId;
              tvAge.setText(lowAge + "-" + highAge);
            }
          } else {
            if (TextUtils.equals(lowAge, "不限") || TextUtils.equals(highAge, "不限")) {
              mSectionSelectDialog.dismiss();
              lowAgeP = lowAgeSP;
              highAgeP = highAgeSP;
              mLowAgeId = lowAgeId;
              mHighAgeId = highAgeId;
              tvAge.setText(lowAge + "-" + highAge);
            } else {
              ToastUtils.showLong("请升序选择年龄");
            }
          }
        } else if (TextUtils.equals(status, "height")) {
          // Same acceptance rule as the age branch, applied to the height ids and texts. A refused
          // pair keeps the dialog open with a hint.
          if (lowHeightId <= highHeightId && lowHeightId != highHeightId) {
            if (TextUtils.equals(lowHeight, "不限")) {
              ToastUtils.showLong("最低身高");
            } else {
              mSectionSelectDialog.dismiss();
              lowHeightP = lowHeightSP;
              highHeightP = highHeightSP;
              mLowHeightId = lowHeightId;
              mHighHeightId = highHeightId;
              tvHeight.setText(lowHeight + "-" + highHeight);
            }
          } else {
            if (TextUtils.equals(lowHeight, "不限") || TextUtils.equals(highHeight, "不限")) {
              mSectionSelectDialog.dismiss();
              lowHeightP = lowHeightSP;
              highHeightP = highHeightSP;
              mLowHeightId = lowHeightId;
              mHighHeightId = highHeightId;
              tvHeight.setText(lowHeight + "-" + highHeight);
            } else {
              ToastUtils.showLong("请升序选择身高");
            }
          }
        }
      }
    });
    mTvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mSectionSelectDialog.dismiss();
      }
    });
  }

  /**
   * The presenter callbacks share one shape. A code of 200 opens the dialog for the returned list,
   * any other response shows its message, and the loading dialog opened by the click is closed in
   * both cases.
   */
  @Override public void returnHeight(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSectionSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  /**
   * Education, income, housing, nation, marital and industry lists go to the single-wheel dialog.
   * status, not the callback that ran, decides which fields its listeners write.
   */
  @Override public void returnEducation(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnIncome(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnHousing(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnNation(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnMarital(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  /**
   * Children, blood and position lists also open the single-wheel dialog, with status still
   * choosing the target fields.
   */
  @Override public void returnChildren(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnBlood(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  /**
   * Age and height are the two lists shown in the two-wheel range dialog.
   */
  @Override public void returnAge(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSectionSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnIndustry(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override public void returnPosition(ConditionBean bean) {
    if (bean != null && bean.getCode() == 200) {
      showSelectDialog(bean.getData());
    } else {
      ToastUtils.showLong(bean.getMsg());
    }
    closeLoadingDialog();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 11002 from request 11001 is handled. The picker returns the city id under
    // "id" and its text under "selectCity", and status picks which of the three place fields
    // receives them.
    if (requestCode == 11001 && resultCode == 11002) {
      if (TextUtils.equals(status, "habitation")) {
        habitationId = data.getExtras().getInt("id");
        habitation = data.getExtras().getString("selectCity");
        tvPlace.setText(habitation);
      } else if (TextUtils.equals(status, "native")) {
        nativeXId = data.getExtras().getInt("id");
        nativeX = data.getExtras().getString("selectCity");
        tvNativePlace.setText(nativeX);
      } else if (TextUtils.equals(status, "registered")) {
        registeredId = data.getExtras().getInt("id");
        registered = data.getExtras().getString("selectCity");
        tvRegisteredResidence.setText(registered);
      }
    }
  }

  @Override public void returnClear(IsMemberBean bean) {
    closeLoadingDialog();
    if (bean != null && bean.getCode() == 200) {
      // When isIfX is true, the results screen gets the committed ids. Any filter never confirmed
      // passes 0, the same id the dialogs give the inserted 不限 entry.
      if (bean.getData().isIfX()) {
        intent = new Intent(this, ScreeningResultsActivity.class);
        intent.putExtra("lowAgeId", mLowAgeId);
        intent.putExtra("highAgeId", mHighAgeId);
        intent.putExtra("habitationId", habitationId);
        intent.putExtra("lowHeightId", mLowHeightId);
        intent.putExtra("highHeightId", mHighHeightId);
        intent.putExtra("earnsId", mEarnsId);
        intent.putExtra("educationId", mEducationId);
        intent.putExtra("housingId", mHousingId);
        intent.putExtra("carId", mCarId);
        // Request 11005 is not matched in onActivityResult, so a return from this screen reaches
        // only the superclass handling.
        startActivityForResult(intent, 11005);
      } else {
        showTipDialog(getResources().getString(R.string.please_enable_vip_use));
      }
    } else {
      showToast(bean.getMsg());
    }
  }

  /** 开通会员删除弹窗 */
  public void showTipDialog(String content) {
    // The dialog is three quarters of the display width, using integer steps: 1080 gives 270 × 3 =
    // 810, and 1079 gives 269 × 3 = 807.
    int mWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
    final CustomDialog mDialog = new CustomDialog(this, R.layout.dialog_delete, mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    mDialog.setCancelable(true);
    TextView mTvCancel = mDialog.findViewById(R.id.dialog_delete_tv_cancel);
    TextView mTvConfirm = mDialog.findViewById(R.id.dialog_delete_tv_confirm);
    TextView mTvContent = mDialog.findViewById(R.id.dialog_delete_tv_content);
    mTvContent.setText(content);
    // The content text is recoloured here, so the shared delete-dialog layout can show this
    // membership prompt.
    mTvContent.setTextColor(getResources().getColor(R.color.c_D23808));
    mTvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mDialog.dismiss();
      }
    });
    mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mDialog.dismiss();              // jump 开通会员
        intent = new Intent(ConditionScreenActivity.this, OpeningMemberActivity.class);
        startActivityForResult(intent, 11005);
      }
    });
    mDialog.show();
  }
}
