// Stand-in for the JMessage IM SDK's MessageSendingOptions. The in-process hub keeps no read receipts.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }
}
