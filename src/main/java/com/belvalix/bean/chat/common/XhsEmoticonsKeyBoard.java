/*
 * Chat input bar made of an editable field, a read-only text view, voice, emoji and multimedia
 * buttons, and a FuncLayout holding panels keyed by the FUNC_TYPE constants. A status string and
 * message set through setStatus decide every interaction. Status "0" sends the user to the content
 * panel, "in_head" or "2" show a blocking dialog with msg, and "customer_service" or "1" allow
 * typing and the emoji and apps panels. Clicks go through SingleClickAspect before
 * onClick_aroundBody0 acts on them. Back-key handling and soft-keyboard callbacks close panels
 * through reset.
 */
package com.belvalix.bean.chat.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.utils.ToastUtils;
import com.belvalix.bean.R;
import com.belvalix.bean.common.CustomDialog;
import com.belvalix.bean.utils.keyboard.adpater.PageSetAdapter;
import com.belvalix.bean.utils.keyboard.data.PageSetEntity;
import com.belvalix.bean.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvalix.bean.utils.keyboard.widget.AutoHeightLayout;
import com.belvalix.bean.utils.keyboard.widget.EmoticonsEditText;
import com.belvalix.bean.utils.keyboard.widget.EmoticonsFuncView;
import com.belvalix.bean.utils.keyboard.widget.EmoticonsIndicatorView;
import com.belvalix.bean.utils.keyboard.widget.EmoticonsToolBarView;
import com.belvalix.bean.utils.keyboard.widget.FuncLayout;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XhsEmoticonsKeyBoard extends AutoHeightLayout implements View.OnClickListener,
        EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener,
        EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {

    /**
     * Keys under which panels are registered in mLyKvMl and which onFuncChange receives; only
     * FUNC_TYPE_EMOTION switches the face icon to its pressed image.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;
    public static final int FUNC_TYPE_CONTENT = -3;

    /**
     * Static description of the onClick execution, built once in the class initializer and reused
     * for the join point of every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    protected ImageView mBtnVoiceOrText;
    protected RecordVoiceButton mBtnVoice;
    protected EmoticonsEditText mEtChat;
    protected TextView mTvChat;
    protected ImageView mBtnFace;
    protected ImageView mBtnMultimedia;
    protected Button mBtnSend;
    protected LayoutInflater mInflater;
    protected RelativeLayout mRlInput;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    protected FuncLayout mLyKvMl;

    /**
     * Used for toasts and dialogs and cast to Activity there, so the bar must be created with an
     * Activity context.
     */
    private Context mContext;

    static {
        ajc$preClinit();
    }

    // Join point description used by SingleClickAspect around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("XhsEmoticonsKeyBoard.java", XhsEmoticonsKeyBoard.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.belvalix.bean.chat.common.XhsEmoticonsKeyBoard", "android.view.View", "v", "", "void"), 336);
    }


    /**
     * Optional; the confirm listener checks it for null before calling it.
     */
    CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    public interface CallBack {
        void onOpenMemberClick();
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        // Order matters: initView looks up views from the inflated bar, and initFuncView needs
        // mLyKvMl, which initView assigns.
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.view_keyboard_xhs_psy, this);
    }


    protected View inflateFunc() {
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    protected void initView() {
        mBtnVoiceOrText = (ImageView) findViewById(R.id.btn_voice_or_text);
        mBtnVoice = (RecordVoiceButton) findViewById(R.id.btn_voice);
        mEtChat = (EmoticonsEditText) findViewById(R.id.et_chat);
        // The field starts unfocusable. Only the touch handler's "customer_service" or "1" branch
        // makes it focusable, so other statuses never bring up a keyboard from a tap.
        mEtChat.setFocusable(false);
        mTvChat = (TextView) findViewById(R.id.tv_chat);
        mBtnFace = (ImageView) findViewById(R.id.btn_face);
        mRlInput = (RelativeLayout) findViewById(R.id.rl_input);
        mBtnMultimedia = (ImageView) findViewById(R.id.btn_multimedia);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mLyKvMl = (FuncLayout) findViewById(R.id.ly_kvml);
        mBtnVoiceOrText.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnClickListener(this);
        mTvChat.setOnClickListener(this);
        mEtChat.setOnBackKeyClickListener(this);
    }

    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    protected void initEmoticonFuncView() {
        View v = inflateFunc();
        // The lookups below run after addFuncView because they search this layout's hierarchy for
        // the panel's child views.
        mLyKvMl.addFuncView(FUNC_TYPE_EMOTION, v);
        mEmoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvMl.setOnFuncChangeListener(this);

    }


    protected void initEditView() {
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Status "0": the typed text is copied into mTvChat, which takes the field's
                // place, and the content panel is toggled instead of allowing typing.
                if (TextUtils.equals(status, "0")) {
                    ToastUtils.showLongToast(mContext, mContext.getResources().getString(R.string.you_have_not_opened_smooth_chat));
                    if (mEtChat.isFocused()) {
                        mEtChat.setFocusable(false);
                        mEtChat.setFocusableInTouchMode(false);
                    }

                    mTvChat.setText(mEtChat.getText().toString());
                    mTvChat.setVisibility(View.VISIBLE);
                    mEtChat.setVisibility(View.GONE);
                    toggleFuncView(FUNC_TYPE_CONTENT);
                } else if (TextUtils.equals(status, "in_head") || TextUtils.equals(status, "2")) {
                    // isFirst limits the dialog to one showing; only a dialog button sets it back
                    // to true.
                    if (isFirst) {
                        showDialog((Activity) mContext, msg);
                        isFirst = false;
                    }

                    if (mEtChat.isFocused()) {
                        mEtChat.setFocusable(false);
                        mEtChat.setFocusableInTouchMode(false);
                    }

                    mTvChat.setVisibility(View.VISIBLE);
                    mEtChat.setVisibility(View.GONE);

                } else if (TextUtils.equals(status, "customer_service") || TextUtils.equals(status, "1")) {
                    // Typing statuses make the field focusable on touch and swap it in for the
                    // read-only view.
                    if (!mEtChat.isFocused()) {
                        mEtChat.setFocusable(true);
                        mEtChat.setFocusableInTouchMode(true);
                    }

                    mTvChat.setVisibility(View.GONE);
                    mEtChat.setVisibility(View.VISIBLE);
                } else {
                    // Any other status, including the initial "no_status", keeps the read-only
                    // view in place.
                    mTvChat.setVisibility(View.VISIBLE);
                    mEtChat.setVisibility(View.GONE);
                }
                return false;
            }
        });

        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change. An empty field switches back to the multimedia button.
                if (!TextUtils.isEmpty(s)) {
                    mBtnSend.setVisibility(View.VISIBLE);
                    mBtnMultimedia.setVisibility(View.GONE);
                    mBtnSend.setBackgroundResource(R.drawable.btn_send_bg);
                } else {
                    mBtnMultimedia.setVisibility(View.VISIBLE);
                    mBtnSend.setVisibility(View.GONE);
                }
            }
        });
    }


    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // A null adapter adds no toolbar items but is still passed on to the function view.
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }


    public void addFuncView(View view) {
        mLyKvMl.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addListFuncView(View view) {
        mLyKvMl.addFuncView(FUNC_TYPE_CONTENT, view);
    }

    /**
     * Closes the soft keyboard, hides every panel and restores the idle face icon; voice mode,
     * back handling and keyboard close all use it.
     */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvMl.hideAllFuncView();
        mBtnFace.setImageResource(R.drawable.icon_face_nomal);
    }

    protected void showVoice() {
        // Hides the text row and shows the record button, then resets so no panel or keyboard
        // stays open under voice mode.
        mRlInput.setVisibility(View.GONE);
        mBtnVoice.setVisibility(View.VISIBLE);
        reset();
    }

    protected void checkVoice() {
        // While the record button is on screen, the toggle shows the keyboard image, offering a
        // switch back to text.
        if (mBtnVoice.isShown()) {
            mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text_keyboard);
        } else {
            mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text);
        }
    }

    protected void showText() {

        mRlInput.setVisibility(View.VISIBLE);
        mBtnVoice.setVisibility(View.GONE);
    }

    // Actual click handling, invoked through SingleClickAspect
    static final void onClick_aroundBody0(XhsEmoticonsKeyBoard board, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.btn_voice_or_text) {
            if (TextUtils.equals(board.status, "0")) {
                board.toggleFuncView(FUNC_TYPE_CONTENT);
            } else if (TextUtils.equals(board.status, "in_head") || TextUtils.equals(board.status, "2")) {
                board.showDialog((Activity) board.mContext, board.msg);
            }
        } else if (v.getId() == R.id.btn_face) {
            if (TextUtils.equals(board.status, "0")) {
                board.toggleFuncView(FUNC_TYPE_CONTENT);
            } else if (TextUtils.equals(board.status, "in_head") || TextUtils.equals(board.status, "2")) {
                board.showDialog((Activity) board.mContext, board.msg);
            } else if (TextUtils.equals(board.status, "customer_service") || TextUtils.equals(board.status, "1")) {
                board.toggleFuncView(FUNC_TYPE_EMOTION);
            }

        } else if (v.getId() == R.id.btn_multimedia) {
            if (TextUtils.equals(board.status, "0")) {
                board.toggleFuncView(FUNC_TYPE_CONTENT);
            } else if (TextUtils.equals(board.status, "in_head") || TextUtils.equals(board.status, "2")) {
                board.showDialog((Activity) board.mContext, board.msg);
            } else if (TextUtils.equals(board.status, "customer_service") || TextUtils.equals(board.status, "1")) {
                board.toggleFuncView(FUNC_TYPE_APPS);
            }
        } else if (v.getId() == R.id.tv_chat) {
            if (TextUtils.equals(board.status, "0")) {
                // The field is made unfocusable again before the content panel opens, so the
                // read-only view stays the only input.
                board.mEtChat.setFocusable(false);
                board.toggleFuncView(FUNC_TYPE_CONTENT);
            } else if (TextUtils.equals(board.status, "in_head") || TextUtils.equals(board.status, "2")) {
                board.showDialog((Activity) board.mContext, board.msg);
            } else if (TextUtils.equals(board.status, "customer_service") || TextUtils.equals(board.status, "1")) {
                board.mTvChat.setVisibility(View.GONE);
                board.mEtChat.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            singleClickAspect.aroundJoinPoint(new XhsEmoticonsKeyBoard$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setVideoText() {
        // Acts only when status is "1". If the text row is showing it switches to voice mode;
        // otherwise it switches back to text and opens the soft keyboard on the field.
        if (TextUtils.equals(status, "1")) {
            if (mRlInput.isShown()) {
                mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text_keyboard);
                showVoice();
            } else if (TextUtils.equals(status, "in_head") || TextUtils.equals(status, "2")) {
                showDialog((Activity) mContext, msg);
            } else {
                showText();
                mBtnVoiceOrText.setImageResource(R.drawable.btn_voice_or_text);
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }
        }
    }

    public ImageView getVoiceOrText() {
        return mBtnVoiceOrText;
    }


    protected void toggleFuncView(int key) {
        // The text row is shown first so a panel never opens while voice mode is active.
        // FuncLayout gets the current keyboard state and the field so it can handle the soft
        // keyboard while toggling key.
        showText();
        mLyKvMl.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
    }

    @Override
    public void onFuncChange(int key) {
        // Only the emoji panel shows the pressed face icon, and checkVoice then refreshes the
        // voice toggle image.
        if (FUNC_TYPE_EMOTION == key) {
            mBtnFace.setImageResource(R.drawable.icon_face_pop);
        } else {
            mBtnFace.setImageResource(R.drawable.icon_face_nomal);
        }
        checkVoice();
    }

    protected void setFuncViewHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyKvMl.getLayoutParams();
        params.height = height;
        mLyKvMl.setLayoutParams(params);
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Passes the measured keyboard height to the panel layout so the panels keep the
        // keyboard's height.
        mLyKvMl.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        mLyKvMl.setVisibility(true);
        // Integer.MIN_VALUE matches no FUNC_TYPE, so the face icon returns to normal while the
        // soft keyboard is up.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the keyboard was showing, everything is reset; otherwise a panel stays open and
        // the icons are updated for its key.
        if (mLyKvMl.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvMl.getCurrentFuncKey());
        }
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvMl.addOnKeyBoardListener(l);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Keeps the toolbar selection in step with the emoticon set the pager has moved to.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onBackKeyClick() {
        if (mLyKvMl.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    /**
     * Set only by onBackKeyClick and cleared by the first back event that dispatchKeyEvent sees
     * afterwards.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        } else if (mDispatchKeyEventPreImeLock) {
            mDispatchKeyEventPreImeLock = false;
            return true;
        } else if (mLyKvMl.isShown()) {
            reset();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // In full screen the bar refuses focus and returns false without asking the parent.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // In full screen the child's focus request is not passed up to the parent.
        if (EmoticonsKeyboardUtils.isFullScreen((Activity) getContext())) {

        } else {
            super.requestChildFocus(child, focused);
        }
    }

    /**
     * Lets callers forward key events in full-screen mode, where this view refuses focus. Back
     * closes visible panels and returns true. Other key-down events go to the field when it would
     * show the soft input (API 21 and above) or is focused. Every other path returns false.
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event == null) {
            return false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && EmoticonsKeyboardUtils.isFullScreen((Activity) getContext()) && mLyKvMl.isShown()) {
            reset();
            return true;
        } else {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mEtChat.getShowSoftInputOnFocus() : mEtChat.isFocused())) {
                mEtChat.onKeyDown(event.getKeyCode(), event);
            }
            return false;
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public TextView getmTvChat() {
        return mTvChat;
    }


    /**
     * Starts as "no_status", which matches no branch: until setStatus is called, the field stays
     * read-only and the buttons do nothing.
     */
    String status = "no_status";
    /**
     * Empty by default, so showDialog returns without showing anything until a message is set.
     */
    String msg = "";

    public void setStatus(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public RecordVoiceButton getBtnVoice() {
        return mBtnVoice;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    /**
     * True when the next touch on the field may show the dialog; the touch handler clears it and
     * the dialog buttons set it back.
     */
    boolean isFirst = true;

    /**
     * Returns without a dialog when msg is null or empty. The width is three quarters of the
     * display width, divided before multiplying: a 1080 px display gives 1080/4 = 270, times 3 =
     * 810. The cancel button and divider are hidden, so the visible confirm button closes the
     * dialog.
     */
    public void showDialog(final Activity activity, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        CustomDialog dialog;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog = new CustomDialog(activity, R.layout.dialog_delete, width, height);
        // Not cancelable, so the back key cannot dismiss it.
        dialog.setCancelable(false);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_delete_tv_cancel);
        tvCancel.setVisibility(View.GONE);
        TextView tvLine = (TextView) dialog.findViewById(R.id.dialog_delete_tv_line);
        tvLine.setVisibility(View.GONE);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.dialog_delete_tv_confirm);
        TextView tvContent = (TextView) dialog.findViewById(R.id.dialog_delete_tv_content);
        tvContent.setText(msg);

        // The cancel listener is still attached to the hidden button; both listeners share this
        // board and the dialog.
        tvCancel.setOnClickListener(new XhsEmoticonsKeyBoard$3(this, dialog));

        tvConfirm.setOnClickListener(new XhsEmoticonsKeyBoard$4(this, dialog));

        dialog.show();

    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return mEmoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return mEmoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return mEmoticonsToolBarView;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable propagate unwrapped; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
