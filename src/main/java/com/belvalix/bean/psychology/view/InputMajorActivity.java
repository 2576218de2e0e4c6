/*
 * Single-field editor whose mode comes from the whereFrom extra: major, name and motto edit
 * profile text limited to 35 or 50 characters with an icon confirm button, while yanPin edits a
 * link of up to 1000 characters with a text confirm button. onCreate sets title, hint, filters,
 * counter and listeners; the listener classes read this activity's package-private fields and call
 * MajorPresenter. The presenter answers through the return methods, which on code 200 notify or
 * set a result and finish, otherwise toast the message, and always close the loading dialog.
 */
package com.belvalix.bean.psychology.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.belvalix.bean.R;
import com.belvalix.bean.base.BaseBean;
import com.belvalix.bean.base.MyBaseActivity;
import com.belvalix.bean.psychology.contract.MajorContract;
import com.belvalix.bean.psychology.entity.RefreshBean;
import com.belvalix.bean.psychology.presenter.MajorPresenter;
import com.belvalix.bean.utils.SpUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class InputMajorActivity extends MyBaseActivity implements MajorContract.View {

    @BindView(R.id.input_major_edt_content)
    EditText edtContent;
    @BindView(R.id.input_major_tv_number)
    TextView inputMajorTvNumber;
    @BindView(R.id.input_major_tv_total_number)
    TextView inputMajorTvTotalNumber;

    private String content;
    private ClipboardManager manager;

    /**
     * Package-private so the click listeners in this package can send requests with them; token
     * and uid come from the stored login record.
     */
    MajorPresenter mPresenter;
    String token;
    int uid;
    String whereFrom;
    private String addedText = "";
    int aid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_input_major);
        ButterKnife.bind(InputMajorActivity.this);
        //初始化 Presenter
        mPresenter = new MajorPresenter(this);
        //获取登录的token
        token = SpUtils.getLoginRecordLandBean(InputMajorActivity.this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(InputMajorActivity.this).getData().getId();


        // whereFrom selects the configuration and confirm listener below; content preloads the
        // field, and aid is used only by the link request.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        content = getIntent().getExtras().getString("content");
        aid = getIntent().getExtras().getInt("aid");

        getIvBack().setOnClickListener(new BackClickListener(this));

        // Each branch sets the counter's total text to the same number as its LengthFilter, so the
        // two must change together.
        if (TextUtils.equals(whereFrom,"major")){
            inputMajorTvTotalNumber.setText("35");
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(35)};
            edtContent.setFilters(inputFilters);
            setTvTitle(getResources().getString(R.string.specialty));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_major));
        }else if (TextUtils.equals(whereFrom,"name")){
            inputMajorTvTotalNumber.setText("35");
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(35)};
            edtContent.setFilters(inputFilters);
            setTvTitle(getResources().getString(R.string.nickname));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_nickname));
        }else if (TextUtils.equals(whereFrom,"motto")){
            inputMajorTvTotalNumber.setText("50");
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(50)};
            edtContent.setFilters(inputFilters);
            setTvTitle(getResources().getString(R.string.professional_motto));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_professional_motto));
        }else if (TextUtils.equals(whereFrom,"yanPin")){
            inputMajorTvTotalNumber.setText("1000");
            // 把输入中的空格替换为不换行空格
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Spanned input goes through TextUtils.replace so spans survive; plain input
                    // uses replaceAll. Each space becomes U+00A0 of equal length, so the length
                    // limit count is unchanged.
                    if (source instanceof Spanned) {
                        CharSequence sourceStr = TextUtils.replace(source, new String[]{" "}, new CharSequence[]{"\u00a0"});
                        return sourceStr;
                    } else {
                        String sourceStr = source.toString().replaceAll(" ", "\u00a0");
                        return sourceStr;
                    }
                }
            };
            // setFilters replaces the whole filter list, so the length limit is listed here again
            // beside the space filter.
            edtContent.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(1000)});
            setTvTitle(getResources().getString(R.string.details_link));
            edtContent.setHint(getResources().getString(R.string.please_enter_valid_link_address));
        }

        // Filters are already installed, so preloaded content passes through them, and in yanPin
        // mode its spaces become no-break spaces; the cursor goes after it.
        edtContent.setText(content);
        if (!TextUtils.isEmpty(content)){
            edtContent.setSelection(content.length());
        }
        // The starting count uses trimmed text, while the watcher counts raw length with spaces;
        // the watcher is added only below, so setText above did not update the counter.
        inputMajorTvNumber.setText(""+edtContent.getText().toString().trim().length());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .init();

        // yanPin uses the right text button and the link listener; every other mode, unmatched
        // ones included, gets the confirm icon and ConfirmClickListener.
        if (TextUtils.equals(whereFrom,"yanPin")){
            getTvPlusRight().setText(getResources().getString(R.string.confirm));
            getTvPlusRight().setOnClickListener(new ConfirmLinkClickListener(this));
        }else {
            getIvRight().setImageResource(R.mipmap.queren_ico);
            getIvRight().setOnClickListener(new ConfirmClickListener(this));
        }

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputMajorTvNumber.setText(""+s.length());
            }
        });
    }

    /**
     * Hides the keyboard of the window v is attached to; HIDE_NOT_ALWAYS leaves it open if it was
     * shown with SHOW_FORCED.
     */
    public static void hideSoftKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Code 200 posts RefreshBean(true) on the default EventBus and finishes; another code toasts
     * the server message; null does neither. The dialog closes in every case.
     */
    @Override
    public void returnMajor(BaseBean baseBean) {
        if (baseBean!=null  && baseBean.getCode()==200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }else if (baseBean!=null) {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNickname(BaseBean baseBean) {
        if (baseBean!=null){
            if (baseBean.getCode()==200){
                EventBus.getDefault().post(new RefreshBean(true));
                finish();
            }else {
                showToast(baseBean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnMotto(BaseBean baseBean) {
        if (baseBean!=null){
            if (baseBean.getCode()==200){
                EventBus.getDefault().post(new RefreshBean(true));
                finish();
            }else {
                showToast(baseBean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbUrl(BaseBean baseBean) {
        if (baseBean!=null){
            if (baseBean.getCode()==200){
                // The launching screen receives result code 10009; no refresh event is posted in
                // this mode.
                setResult(10009);
                finish();
            }else {
                showToast(baseBean.getMsg());
            }
        }
        closeLoadingDialog();
    }

    //校验是否是网址
    final boolean isValid(String url) {
        /* Try creating a valid URL */
        try {
            // Valid only means new URL accepts the trimmed text, so its protocol is known, and the
            // multi-argument URI constructor accepts protocol, host, path and query; the fragment
            // is passed as null and the URI discarded.
            url = url.trim();
            URL url1 = (new URL(url));
            URI uri = new URI(url1.getProtocol(), url1.getHost(), url1.getPath(), url1.getQuery(), null);
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 编码文本
     * @param string
     * @return
     */
    public static String toURLEncode(String string) {
        // Null or empty input is logged and yields an empty string, as does any encoding
        // exception.
        if (string == null || string.equals("")) {
            Log.d("LUO", "toURLEncoded error:" + string);
            return "";
        }
        try {
            // getBytes uses the platform default charset, UTF-8 on Android, so this rebuilds the
            // same string; URLEncoder turns spaces into '+', e.g. 'a b&c' becomes 'a+b%26c'.
            String utf8 = new String(string.getBytes(),"UTF-8");
            utf8 = URLEncoder.encode(utf8, "UTF-8").trim().replace(" ","");
            return utf8;
        } catch (Exception e) {
            Log.d("LUO", "toURLEncoded error:" + string, e);
        }
        return "";
    }

    /**
     * 解码文本
     * @param string
     * @return
     */
    public static String toURLDecode(String string) {
        if (string == null || string.equals("")) {
            Log.d("LUO", "toURLDecode error:" + string);
            return "";
        }
        try {
            String utf8 = new String(string.getBytes(),"UTF-8");
            // Decoding happens before spaces are stripped, so 'a+b%26c' becomes 'a b&c' and then
            // 'ab&c'; a malformed escape like '%zz' throws and yields an empty string.
            utf8 = URLDecoder.decode(utf8, "UTF-8").trim().replace(" ","");
            return utf8;
        } catch (Exception e) {
            Log.d("LUO", "toURLDecode error:" + string, e);
        }
        return "";
    }

    /**
     * 判断文本中的链接地址，并提取
     * @param text
     * @return
     */
    public static String findUrlByStr(String text) {
        // Returns the first match or an empty string. A link starts with http, https, ftp or file
        // plus '://', ends at whitespace or a no-break space, and cannot end in '.', ',', ';',
        // ':', '!' or '?', so trailing punctuation is dropped.
        String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

}
