// Stand-in for the JPush SDK's CustomMessage: a custom (in-app) message handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
