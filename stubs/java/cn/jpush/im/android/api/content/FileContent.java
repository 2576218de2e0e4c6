// Stand-in for the JMessage IM SDK's FileContent: the body of a file Message (a local file).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

public class FileContent extends MessageContent {
    private final File file;

    public FileContent(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    public String getLocalPath() {
        return file.getPath();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
