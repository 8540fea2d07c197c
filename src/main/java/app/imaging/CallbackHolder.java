package app.imaging;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.common.util.concurrent.L;

import handlers.PostedTask;
import tasks.DispatchTask;

import java.util.concurrent.RejectedExecutionException;

/**
 * Per-request state for loading an image: the URL, the requested size, the result callback and the
 * handler that failures are posted through. The fields are public and are overwritten by each load
 * call.
 */
public final class CallbackHolder {

    public ResultCallback callback;
    public String url;
    public int reqHeight, reqWidth;
    // The options of the last bounds-only decode, which hold the image's size.
    public BitmapFactory.Options bounds;
    public Handler handler;

    public final L fetchTask = new L(this);
    public final DispatchTask fileTask = new DispatchTask(this, 2);

    /**
     * With justBounds true, the options only read the image size and no sample size is set. A
     * sample size is only computed when both requested dimensions are positive. Example: height
     * 3000, width 4000 and a request of 750x1000 give halves of 1500 and 2000, so the sample size
     * goes 1 → 2 → 4 and then stops. The size is read from the bounds-only options kept in bounds.
     */
    public static BitmapFactory.Options buildOptions(CallbackHolder holder, boolean justBounds) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        if (justBounds) {
            holder.bounds = opt;
        }
        if (holder.reqWidth > 0 && holder.reqHeight > 0 && !justBounds) {
            final int height = holder.bounds.outHeight;
            final int width = holder.bounds.outWidth;
            int inSampleSize = 1;

            if (height > holder.reqHeight || width > holder.reqWidth) {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) >= holder.reqHeight && (halfWidth / inSampleSize) >= holder.reqWidth) {
                    inSampleSize *= 2;
                }
            }

            opt.inSampleSize = inSampleSize;
        }

        opt.inJustDecodeBounds = justBounds;

        return opt;
    }

    /**
     * The handler is created here, so fail() must not run before the first load.
     */
    public final synchronized void load(String url, int reqWidth, int reqHeight, ResultCallback callback) {
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        this.url = url;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;

        // A null or empty URL fails at once. Only http and https URLs go to the network and only
        // file URLs go to the file task. Any other scheme fails.
        if (TextUtils.isEmpty(url)) {
            fail(new Exception("Image URL is empty"));
        } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            fetchNetwork();
        } else if (URLUtil.isFileUrl(url)) {
            ImageExecutor.getExecutor().submit(fileTask);
        } else {
            fail(new Exception("Wrong file URL!"));
        }
    }

    /**
     * If the executor rejects the task, that is reported through fail() instead of being thrown to
     * the caller.
     */
    public final synchronized void fetchNetwork() {
        try {
            ImageExecutor.getExecutor().submit(fetchTask);
        } catch (RejectedExecutionException rex) {
            rex.getMessage();
            fail(rex);
        }
    }

    /**
     * Posts to the main looper, so the failure is delivered on the main thread and never on the
     * calling thread.
     */
    public final void fail(final Exception ex) {
        handler.post(new PostedTask(5, this, ex));
    }
}
