/*
 * Edits one text profile field, or an album link, and sends it through MajorPresenter. The
 * "whereFrom" extra chooses the mode: major, nickname, motto, or "yanPin" for the link. onCreate
 * sets a per-mode length limit (35, 35, 50 or 1000), title, hint, prefill and counter, then wires
 * either a text confirm button for yanPin or an icon button for the other modes. Profile edits are
 * trimmed, must be non-empty, and go to postModifyInformation. For links, findUrlByStr pulls the
 * first URL out of the text, isValid checks it, and postAlbumAbUrl sends it with the "aid" extra.
 * The presenter answers through the return* methods, which finish on code 200, toast the reply's
 * message on other codes, and close the loading dialog opened before the request.
 */
package com.belvalix.bean.view;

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
import com.belvalix.bean.contract.MajorContract;
import com.belvalix.bean.entity.RefreshBean;
import com.belvalix.bean.presenter.MajorPresenter;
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

    private String whereFrom;

    private MajorPresenter mPresenter;

    private String token;
    private int uid;
    /**
     * Read with getInt, so a missing "aid" gives 0; only the album link request uses it.
     */
    private int aid;

    private ClipboardManager manager;

    /**
     * Starting text for the field, taken from the "content" extra.
     */
    private String content;

    private String addedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_input_major);
        ButterKnife.bind(this);
        mPresenter = new MajorPresenter(this);
        token = SpUtils.getLoginRecordLandBean(this).getData().getToken();
        uid = SpUtils.getLoginRecordLandBean(this).getData().getId();
        // The launching intent must carry extras; whereFrom decides the mode for the whole screen.
        whereFrom = getIntent().getExtras().getString("whereFrom");
        content = getIntent().getExtras().getString("content");
        aid = getIntent().getExtras().getInt("aid");
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(InputMajorActivity.this,getIvBack());
                finish();
            }
        });
        if (TextUtils.equals(whereFrom,"major")) {
            // The visible total and the LengthFilter use the same number, 35 here; change them
            // together.
            inputMajorTvTotalNumber.setText("35");
            // setFilters replaces the field's filters. LengthFilter cuts typed or pasted text that
            // would go past 35 characters.
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
            setTvTitle(getResources().getString(R.string.specialty));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_major));
        }else if (TextUtils.equals(whereFrom,"nickname")) {
            inputMajorTvTotalNumber.setText("35");
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
            setTvTitle(getResources().getString(R.string.nickname));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_nickname));
        }else if (TextUtils.equals(whereFrom,"motto")) {
            inputMajorTvTotalNumber.setText("50");
            edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            setTvTitle(getResources().getString(R.string.professional_motto));
            edtContent.setHint(getResources().getString(R.string.please_enter_your_professional_motto));
        }else if (TextUtils.equals(whereFrom,"yanPin")) {
            inputMajorTvTotalNumber.setText("1000");
            //定义过滤器（filter）,作用:把输入中的空格替换为不间断空格
            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Spanned input goes through TextUtils.replace so its spans survive; plain
                    // input uses String.replaceAll. Either way "a b" becomes "a", a non-breaking
                    // space, and "b".
                    if (source instanceof Spanned) {
                        return TextUtils.replace(source, new String[]{" "}, new CharSequence[]{"\u00A0"});
                    }
                    return source.toString().replaceAll(" ", "\u00A0");
                }
            };
            // Filters run in array order, so the length limit sees text whose spaces are already
            // replaced. The length does not change, because one character is swapped for one.
            edtContent.setFilters(new InputFilter[] { inputFilter,new InputFilter.LengthFilter(1000) });
            setTvTitle(getResources().getString(R.string.details_link));
            edtContent.setHint(getResources().getString(R.string.please_enter_valid_link_address));
        }
        // setText runs after setFilters, so the prefill is filtered too; a longer prefill is cut
        // to the mode's limit.
        edtContent.setText(content);
        if (!TextUtils.isEmpty(content))    edtContent.setSelection(content.length());
        // The starting count is taken after trimming; a prefill of " ab " shows 2.
        inputMajorTvNumber.setText(""+edtContent.getText().toString().trim().length());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarAlpha(0.0f)
                .init();
        if (TextUtils.equals(whereFrom,"yanPin")){
            getTvPlusRight().setText(getResources().getString(R.string.confirm));
            getTvPlusRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = findUrlByStr(edtContent.getText().toString().trim());
                    if (TextUtils.isEmpty(url)){
                        showToast(edtContent.getHint().toString());
                        return;
                    }
                    // A URL found by the pattern is still rejected if java.net.URL or URI refuses
                    // to parse it.
                    if (!isValid(url)){
                        showToast(edtContent.getHint().toString());
                        return;
                    }
                    if (TextUtils.equals(whereFrom,"yanPin")){
                        // The dialog stays open until returnAlbumAbUrl closes it.
                        showLoadingDialog();
                        mPresenter.postAlbumAbUrl(token,uid,aid,url);
                    }
                    hideSoftKeyboard(InputMajorActivity.this,getTvPlusRight());
                }
            });
        }else {
            getIvRight().setImageResource(R.mipmap.queren_ico);
            getIvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed first, so input made only of spaces is rejected with the
                    // hint as a toast.
                    if (TextUtils.isEmpty(edtContent.getText().toString().trim())){
                        showToast(edtContent.getHint().toString());
                        return;
                    }
                    // The dialog opened here is closed by the matching return* method when the
                    // presenter replies.
                    showLoadingDialog();
                    if (TextUtils.equals(whereFrom,"major")) {
                        mPresenter.postModifyInformation(token, uid, whereFrom, edtContent.getText().toString().trim());
                    }else if (TextUtils.equals(whereFrom,"nickname")) {
                        mPresenter.postModifyInformation(token, uid, whereFrom, edtContent.getText().toString().trim());
                    }else if (TextUtils.equals(whereFrom,"motto")) {
                        mPresenter.postModifyInformation(token, uid, whereFrom, edtContent.getText().toString().trim());
                    }
                    hideSoftKeyboard(InputMajorActivity.this,getIvRight());
                }
            });
        }
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw, untrimmed length after every edit, including text the filters
                // have changed.
                inputMajorTvNumber.setText(""+editable.length());
            }
        });
    }

    /**
     * 隐藏指定 View 所在窗口的软键盘
     * @param activity 该界面
     * @param view    需要隐藏键盘的 View
     */
    public static void hideSoftKeyboard(Context activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void returnMajor(BaseBean baseBean) {
        // On code 200 the screen posts RefreshBean(true) so EventBus subscribers reload, then
        // closes.
        if (baseBean != null && baseBean.getCode() == 200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnNickname(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnMotto(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnAlbumAbUrl(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200){
            // Link saves report back through result code 10009 to the launching activity instead
            // of through EventBus.
            setResult(10009);
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    @Override
    public void returnModifyInformation(BaseBean baseBean) {
        if (baseBean != null && baseBean.getCode() == 200){
            EventBus.getDefault().post(new RefreshBean(true));
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        closeLoadingDialog();
    }

    /**
     * 判断URL是否合法
     */
    private boolean isValid(String urls) {
        try {
            String urlId = urls.trim();
            // The URL constructor throws MalformedURLException for a protocol it does not know.
            URL url = new URL(urlId);
            // Rebuilding a URI from the parts checks the host, path and query together. The object
            // is dropped; only the absence of an exception matters.
            URI uri = new URI(url.getProtocol(), url.getHost(),url.getPath(), url.getQuery(), null);
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** URLEncode，输入为空或出错时返回空字符串 */
    public static String toURLEncode(String str) {
        // Null or empty input is logged and returns an empty string.
        if (str == null || str.equals("")) {
            Log.d("URL_CODEC", "toURLEncoded error:" + str);
            return ""; }
        try {
            // 定义 application/x-www-form-urlencoded MIME类型字符串
            return URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8").trim().replace(" ", "");
        } catch (Exception e) {
            Log.d("URL_CODEC", "toURLEncoded error:" + str, e);
            return "";
        }
    }

    /** * URLDecode * @param str URLEncode编码字符串 * @return 将URLEncode编码字符串转换成字符串 */
    public static String toURLDecode(String str) {
        if (str == null || str.equals("")) {
            Log.d("URL_CODEC", "toURLDecode error:" + str);
            return ""; }
        try {
            // Decoding reverses the encoding and then removes every space, so "a+b%2Fc" yields
            // "ab/c".
            return URLDecoder.decode(new String(str.getBytes(), "UTF-8"), "UTF-8").trim().replace(" ", "");
        } catch (Exception e) {
            Log.d("URL_CODEC", "toURLDecode error:" + str, e);
            return "";
        }
    }

    public static String findUrlByStr(String str){
        Pattern compile = Pattern.compile("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        Matcher matcher = compile.matcher(str);
        // Only the first match is used; no match returns an empty string, which callers treat as
        // missing.
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }
}
