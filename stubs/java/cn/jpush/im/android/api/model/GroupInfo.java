// Stand-in for the JMessage IM SDK's GroupInfo. The in-process hub (see JMessageClient) has no groups.
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final long groupId;

    public GroupInfo(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupID() {
        return groupId;
    }
}
