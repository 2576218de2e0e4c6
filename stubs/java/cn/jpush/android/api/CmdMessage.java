// Stand-in for the JPush SDK's CmdMessage: result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {
}
