// Stand-in for the JVerification SDK's VerifyListener (6000 = login token obtained).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
