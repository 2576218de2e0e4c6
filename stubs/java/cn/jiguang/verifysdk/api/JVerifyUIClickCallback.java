// Stand-in for the JVerification SDK's JVerifyUIClickCallback: click on a custom view of the page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
