// Stand-in for the Easemob SDK's ImageMessageBody: an image message that keeps its local file.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final File file;

    public ImageMessageBody(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setSendOriginalImage(boolean original) {
        // The in-process server always keeps the original file.
    }
}
