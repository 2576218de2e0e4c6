// Stand-in for the JMessage IM SDK's UserInfo: an account's profile in the in-process hub (see JMessageClient).
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    public enum Gender { male, female, unknown }

    public enum Field { all }

    private final String userName;
    private final String appKey;
    private String nickname;
    private String avatar;
    private long birthday;
    private Gender gender = Gender.unknown;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Local path of the avatar file set with JMessageClient.updateUserAvatar, or null. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * isFriend always gives false in this stub, whereas the SDK's UserInfo reports whether this
     * user is on the logged-in user's friend list.
     */
    public boolean isFriend() {
        return false;
    }

    /** Decodes the avatar file; answers on the main thread. */
    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final Bitmap bitmap = avatar == null ? null : BitmapFactory.decodeFile(avatar);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    callback.gotResult(-1, "no avatar", null);
                } else {
                    callback.gotResult(0, "Success", bitmap);
                }
            }
        });
    }
}
