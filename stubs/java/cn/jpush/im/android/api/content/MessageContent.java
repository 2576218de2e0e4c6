// Stand-in for the JMessage IM SDK's MessageContent: the body of a Message.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
