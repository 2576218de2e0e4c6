// Stand-in for the JMessage IM SDK's MessageReceiptStatusChangeEvent: read receipts changed. The
// in-process hub keeps no receipts, so it never posts one.
package cn.jpush.im.android.api.event;

public class MessageReceiptStatusChangeEvent {
}
