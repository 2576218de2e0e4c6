// Stand-in for the JMessage IM SDK's ImageContent: the body of a picture Message (a local file).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

public class ImageContent extends MessageContent {
    private final File file;

    public ImageContent(File file) {
        this.file = file;
    }

    public String getLocalThumbnailPath() {
        return file.getPath();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
