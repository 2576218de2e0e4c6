// Stand-in for the JVerification SDK's JVerifyUIConfig: look of the authorisation page. The builder
// keeps what the stand-in page shows (title, number and login-button places and looks, logo, privacy
// check box, dialog size, the app's custom views with their callbacks); the other settings are accepted.
package cn.jiguang.verifysdk.api;

import android.view.View;

public class JVerifyUIConfig {

    final java.util.List<Object[]> customViews = new java.util.ArrayList<>(); // {view, finish page on click, callback}
    android.widget.Toast hintToast;
    String navText = "", logBtnText = "本机号码一键登录", logBtnImg, logoImg, navReturnImg;
    int navColor = 0xFFFFFFFF, navTextColor = 0xFF000000, numberColor = 0xFF333333, numberSize = 18, privacyColor = 0xFF666666;
    int logBtnTextColor = 0xFFFFFFFF, logBtnOffsetY = 254, numOffsetY = 190, logoOffsetY = 50, logoWidth = 70, logoHeight = 70, privacyOffsetY = 35;
    int dialogWidth, dialogHeight; // dp; 0 = full screen
    boolean logoHidden, privacyState, dialogBottom;

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            c.customViews.add(new Object[]{view, finishFlag, callback});
            return this;
        }

        public Builder enableHintToast(boolean enable, android.widget.Toast toast) {
            c.hintToast = enable ? toast : null;
            return this;
        }

        /**
         * clauseColor is ignored here, so the clause text gets no colour of its own as it does in
         * the SDK; baseColor colours the whole check-box text.
         */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            c.privacyColor = baseColor;
            return this;
        }

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        /**
         * offsetX and offsetY are dropped, so only isBottom places the dialog, unlike the SDK,
         * which shifts the dialog by these offsets.
         */
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            c.dialogWidth = width;
            c.dialogHeight = height;
            c.dialogBottom = isBottom;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            c.logBtnImg = path;
            return this;
        }

        public Builder setLogBtnOffsetY(int y) {
            c.logBtnOffsetY = y;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            c.logBtnTextColor = color;
            return this;
        }

        public Builder setLogoHeight(int height) {
            c.logoHeight = height;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            c.logoHidden = hidden;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            c.logoImg = path;
            return this;
        }

        public Builder setLogoOffsetY(int y) {
            c.logoOffsetY = y;
            return this;
        }

        public Builder setLogoWidth(int width) {
            c.logoWidth = width;
            return this;
        }

        public Builder setNavColor(int color) {
            c.navColor = color;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            c.navReturnImg = path;
            return this;
        }

        public Builder setNavText(String text) {
            c.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            c.navTextColor = color;
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            return this;
        }

        public Builder setNeedCloseAnim(boolean need) {
            return this;
        }

        public Builder setNeedStartAnim(boolean need) {
            return this;
        }

        public Builder overridePendingTransition(int enterAnim, int exitAnim) {
            return this;
        }

        public Builder setNumFieldOffsetY(int y) {
            c.numOffsetY = y;
            return this;
        }

        public Builder setNumberColor(int color) {
            c.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            c.numberSize = size;
            return this;
        }

        public Builder setPrivacyOffsetY(int y) {
            c.privacyOffsetY = y;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            c.privacyState = checked;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            return this;
        }

        /**
         * Like the other setters here that only return this, it changes nothing on the stub page,
         * while the SDK applies the setting to its page.
         */
        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setSloganOffsetY(int y) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean dark) {
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return this;
        }

        public Builder setStatusBarTransparent(boolean transparent) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public JVerifyUIConfig build() {
            return c;
        }
    }
}
