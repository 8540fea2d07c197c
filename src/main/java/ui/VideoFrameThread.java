/*
 * Background thread that grabs a frame from the middle of a video for use as a thumbnail in an
 * ImageView. The constructor decides whether to start the thread or show the empty state at once.
 * run() extracts the frame into the frame field and, unless cancelled, posts a DispatchTask back
 * through TaskRunner. showFrame then fills the ImageView, which is held weakly like the Context,
 * so neither is kept alive by the thread.
 */
package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import ad.vast.DispatchTask;

import ad.vast.VastLogger;

import io.bidmachine.iab.vast.activity.f_2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import ui.progress2.TaskRunner;

public final class VideoFrameThread extends Thread {
    /**
     * Checked only after retrieval ends, so it suppresses the post but does not interrupt
     * extraction.
     */
    public boolean cancelled;
    public final f_2 activity;
    public final Uri uri;
    public final String dataSource;
    public Bitmap frame;
    public final WeakReference imageViewRef;
    public final WeakReference contextRef;

    public VideoFrameThread(f_2 activity, Context context, Uri uri, String str, WeakReference weakReference) {
        this.activity = activity;
        this.imageViewRef = weakReference;
        this.contextRef = new WeakReference(context);
        this.uri = uri;
        this.dataSource = str;
        // With no data source string, a URI only starts the thread if its path names an existing
        // file. Otherwise showFrame(null) runs right away on the constructing thread, and no
        // background thread is started.
        if (str == null && (uri == null || TextUtils.isEmpty(uri.getPath()) || !new File(uri.getPath()).exists())) {
            showFrame(null);
        } else {
            start();
        }
    }

    public final void showFrame(Bitmap bitmap) {
        ImageView imageView = (ImageView) this.imageViewRef.get();
        if (imageView != null) {
            // A null bitmap keeps the view as is and only installs the mode 0 click handler.
            if (bitmap == null) {
                imageView.setOnClickListener(new ThumbnailClickListener(this, 0));
                return;
            }
            imageView.setImageBitmap(bitmap);
            // The image starts transparent and fades to full over 100 ms. AnimationListener mode 0
            // then updates the activity's d view when the fade ends.
            imageView.setAlpha(0.0f);
            imageView.animate().alpha(1.0f).setDuration(100).setListener(new AnimationListener(this, 0)).start();
            imageView.setOnClickListener(new ThumbnailClickListener(this, 1));
        }
    }

    public final void run() {
        // If the Context has already been collected, no source is set and frame stays null, but
        // the retriever is still released and the result still posted.
        Context context = (Context) this.contextRef.get();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        if (context != null) {
            try {
                // The URI takes precedence over the data source string when both are present.
                if (this.uri != null) {
                    mediaMetadataRetriever.setDataSource(context, this.uri);
                } else if (this.dataSource != null) {
                    mediaMetadataRetriever.setDataSource(this.dataSource, new HashMap());
                }
                // The metadata value is parsed as a long, halved and multiplied by 1000, so a
                // value of 8000 requests the frame at 4000000, in the microseconds getFrameAtTime
                // takes. A missing value makes parseLong throw, which the catch logs, leaving
                // frame null.
                this.frame = mediaMetadataRetriever.getFrameAtTime((Long.parseLong(mediaMetadataRetriever.extractMetadata(9)) / 2) * 1000, 2);
            } catch (Exception e) {
                VastLogger.error("MediaFrameRetriever", e.getMessage());
            }
        }
        try {
            // Release runs on every path, including after a failed extraction.
            mediaMetadataRetriever.release();
        } catch (IOException e2) {
            VastLogger.error("MediaFrameRetriever", e2.getMessage());
        }
        if (!this.cancelled) {
            TaskRunner.post(new DispatchTask(this, 1));
        }
    }
}
