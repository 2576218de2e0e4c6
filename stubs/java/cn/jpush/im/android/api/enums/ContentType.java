// Stand-in for the JMessage IM SDK's ContentType. The in-process hub only carries text.
package cn.jpush.im.android.api.enums;

public enum ContentType { text, image, voice, file }
