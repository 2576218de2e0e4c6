/*
 * Picks a Chinese message for a status code and shows it as a short toast, centred on the screen
 * when asked.
 */
package com.belvalix.bean.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Shows the message of an error code (the recorder's 1000/1003 and the IM's codes) as a toast. */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean showInCenter) {
        String msg;
        // Any code not listed falls to the default, which puts the raw code into a generic failure
        // message. 898002 and 899002 share one message.
        switch (status) {
            case 1000:
                msg = "录音权限被禁止，请在设置中打开";
                break;
            case 1003:
                msg = "录音失败，请重试";
                break;
            case 871300:
                msg = "请先登录";
                break;
            case 898002:
            case 899002:
                msg = "用户不存在";
                break;
            default:
                msg = "操作失败，错误码：" + status;
                break;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Without showInCenter the toast keeps the system's default position.
        if (showInCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
