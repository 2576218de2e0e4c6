/*
 * Wraps one private SharedPreferences file named "config" as a typed key-value store for app
 * settings and login data. The generic put and get choose the storage type from the runtime class
 * of the value or of the default. Every write is finished through SharedPreferencesCompat, which
 * prefers the asynchronous apply and falls back to commit. The named helpers pair a fixed key with
 * put or get, and the two bean helpers convert LoginBean and MustInfoBean to JSON strings via
 * GsonUtils before storing them and parse them back when reading.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvalix.bean.entity.LoginBean;
import com.belvalix.bean.psychology.entity.MustInfoBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * All members are static; callers pass a Context only so the preferences file can be reached.
 */
public class SpUtils {

    //变量
    private static final String PRE = "-";
    private static final String FILE_NAME = "config";
    private static final String HUAWEI_AUTHORIZATION = "is_authorization";
    private static final String KEY_FIRST_START = "is_first_start";
    private static final String KEY_FIRST_GUIDE = "is_first_guide";
    private static final String KEY_LOGIN_NAME = "key_login_name";
    private static final String KEY_LOGIN_PWD = "key_login_pwd";
    private static final String KEY_RECODE_LAND_BEAN = "key_recode_land_bean";
    private static final String KEY_RECODE_MUST_BEAN = "key_recode_must_bean";
    private static final String IDENTITY = "identity";
    private static final String KEY_IN = "key_in";
    private static final String KEY_LOCKING = "key_login_locking";
    private static final String LOCATION = "IS_LOCATION";
    private static final String KEY_SIGN = "KEY_IS_SIGN";
    private static final String LANGUAGE = "key_language";
    private static final String KEY_IDENTITY = "key_login_identity";
    private static final String EXIT = "exit";
    private static final String KEY_OPENID = "key_openid";

    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {
        // Every method here opens the same "config" file, so keys written by put are seen by get,
        // remove, contains, getAll and clear alike.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The checks run in order and the first matching wrapper type decides the editor method;
        // for example, an Integer 3 goes to putInt.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text and must be read back with a String
            // default; for example, a Double 1.5 comes back as "1.5".
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * The runtime type of the default selects the getter, so it must match the type used in put.
     * If the key holds a different type, the Android getter throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached when the default is null or of a type not checked above; no key is looked up.
        return null;
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Removes every key in the file, including the login name, password, saved beans and all
     * flags, not just one group.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Returns every stored key with its value, boxed according to the type it was stored as.
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }


    /**
     * Decides how an editor's changes are saved: through apply, found once by reflection, or
     * through commit when that lookup or call fails.
     */
    private static class SharedPreferencesCompat {

        /**
         * Looked up once, when the nested class is first used; null means Editor has no public
         * apply method.
         */
        private static final Method S_APPLY_METHOD = findApplyMethod();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            // Null here makes apply below go straight to commit.
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (S_APPLY_METHOD != null) {
                    // apply updates memory at once and writes to disk in the background, so this
                    // returns without waiting for the disk.
                    S_APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when no apply method was found or invoking it threw. commit writes
            // synchronously, and its success flag is ignored here.
            editor.commit();
        }
    }

    /**
     * 保存的登录名
     *
     * @param context
     * @param loginName
     */
    public static void saveLoginName(Context context, String loginName) {
        put(context, SpUtils.KEY_LOGIN_NAME, loginName);
    }

    /**
     * 保存的登录名
     *
     * @param context
     */
    public static String getLoginName(Context context) {
        // Returns "" when no name has been saved yet.
        return (String) get(context, SpUtils.KEY_LOGIN_NAME, "");
    }

    /**
     * 保存的登录密码
     *
     * @param context
     */
    public static void saveLoginPwd(Context context, String pwd) {
        // Stored as given, in the same file and by the same put path as the login name.
        put(context, SpUtils.KEY_LOGIN_PWD, pwd);
    }

    public static String getIdentity(Context context) {
        // Uses the "identity" key, which saveIdentity writes.
        return (String) get(context, SpUtils.IDENTITY, "");
    }

    public static void saveIdentity(Context context, String identity) {
        put(context, SpUtils.IDENTITY, identity);
    }

    /**
     * 保存的登录密码
     *
     * @param context
     */
    public static String getLoginPwd(Context context) {
        return (String) get(context, SpUtils.KEY_LOGIN_PWD, "");
    }

    /**
     * 记录登录时输入的账户信息
     *
     * @param context
     */
    public static void saveLoginRecordLand(Context context, LoginBean msg) {
        // Stored as one JSON string so that a single key can hold the whole bean;
        // getLoginRecordLandBean reverses this.
        put(context, SpUtils.KEY_RECODE_LAND_BEAN, GsonUtils.objectToJson(msg));
    }

    public static void saveBoolean(Context context, boolean isFirst) {
        // Writes under KEY_FIRST_START, the only key that getBoolean reads.
        put(context, SpUtils.KEY_FIRST_START, isFirst);
    }

    public static boolean getBoolean(Context context) {
        // Gives false when the flag was never saved.
        return (boolean) get(context, SpUtils.KEY_FIRST_START, false);
    }

    public static void saveGuided(Context context, boolean isFirst) {
        put(context, SpUtils.KEY_FIRST_GUIDE, isFirst);
    }

    /**
     * Reads the value saveGuided writes; this is the only boolean here whose default is true.
     */
    public static boolean isGuided(Context context) {
        //默认引导
        return (boolean) get(context, SpUtils.KEY_FIRST_GUIDE, true);
    }

    public static void saveIsAuthorization(Context context, boolean isAuthorization) {
        // Stored under the "is_authorization" key, which getIsAuthorization reads with a false
        // default.
        put(context, SpUtils.HUAWEI_AUTHORIZATION, isAuthorization);
    }

    public static boolean getIsAuthorization(Context context) {
        return (boolean) get(context, SpUtils.HUAWEI_AUTHORIZATION, false);
    }

    /**
     * 是否签到
     *
     * @param context
     * @param isSign
     */
    public static void saveSign(Context context, boolean isSign) {
        put(context, SpUtils.KEY_SIGN, isSign);
    }

    /**
     * 获取是否签到
     *
     * @param context
     */
    public static boolean getSign(Context context) {
        // Gives false until saveSign has stored a value.
        return (boolean) get(context, SpUtils.KEY_SIGN, false);
    }

    /**
     * 是否位置
     *
     * @param context
     * @param isLocation
     */
    public static void saveIsLocation(Context context, boolean isLocation) {
        put(context, SpUtils.LOCATION, isLocation);
    }

    /**
     * 获取是否位置
     *
     * @param context
     */
    public static boolean getIsLocation(Context context) {
        // Gives false until saveIsLocation has stored a value.
        return (boolean) get(context, SpUtils.LOCATION, false);
    }

    /**
     * 获取登录时输入的账户信息
     *
     * @param context
     */
    public static LoginBean getLoginRecordLandBean(Context context) {
        // When nothing was saved, the empty-string default is passed to GsonUtils.jsonToBean, so
        // the result in that case depends on that method.
        return GsonUtils.jsonToBean((String) get(context, SpUtils.KEY_RECODE_LAND_BEAN, ""), LoginBean.class);
    }

    /**
     * 首次登录后的信息
     *
     * @param context
     */
    public static void saveMustRecordLand(Context context, MustInfoBean msg) {
        put(context, SpUtils.KEY_RECODE_MUST_BEAN, GsonUtils.objectToJson(msg));
    }

    /**
     * 获取首次登录后的信息
     *
     * @param context
     */
    public static MustInfoBean getMustRecordLandBean(Context context) {
        // Same JSON round trip as getLoginRecordLandBean, using the key that saveMustRecordLand
        // writes.
        return GsonUtils.jsonToBean((String) get(context, SpUtils.KEY_RECODE_MUST_BEAN, ""), MustInfoBean.class);
    }

    public static String getExit(Context context) {
        // The exit, open-id and in values are plain strings, and "" means no value was saved.
        return (String) get(context, SpUtils.EXIT, "");
    }

    public static void saveExit(Context context, String exit) {
        put(context, SpUtils.EXIT, exit);
    }

    public static String getOpenId(Context context) {
        return (String) get(context, SpUtils.KEY_OPENID, "");
    }

    public static void saveOpenId(Context context, String openId) {
        put(context, SpUtils.KEY_OPENID, openId);
    }

    /**
     * Reads the "key_in" key that saveIn writes, returning "" when it is absent.
     */
    public static String getIn(Context context) {
        return (String) get(context, SpUtils.KEY_IN, "");
    }

    public static void saveIn(Context context, String in) {
        put(context, SpUtils.KEY_IN, in);
    }

}
