// Stand-in for the Facebook SDK's com.facebook.appevents.internal.FileDownloadTask: called members only.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {

    public interface Callback {
        void onComplete(File file);
    }
}
