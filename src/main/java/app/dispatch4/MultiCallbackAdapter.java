/*
 * One adapter class serves five callback interfaces, and each method casts first and second to the
 * types its forwarding target expects. The constructor arguments must therefore match the
 * interface that will call the instance; a mismatch throws ClassCastException when that method
 * runs. Only invoke reads kind.
 */
package app.dispatch4;

import android.graphics.Bitmap;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;

import listeners.RequestListener;

import yads.af_2;
import yads.dx1;
import yads.kb0;
import yads.mn3;
import yads.ng1;
import yads.q20;
import yads.qf1;
import yads.s93;
import yads.u31;
import yads.uq2;
import yads.v31;
import yads.xw1;
import yads.y31;
import yads.ye_2;

/**
 * Shared callback class; the meaning of the two stored objects depends on
 * the interface being called and on kind.
 */
public final class MultiCallbackAdapter implements ng1, uq2, dx1, u31, FileDownloadTask.Callback {
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiCallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void a(Bitmap bitmap) {
        y31.a((v31) this.first, (y31) this.second, bitmap);
    }

    public void b(String text) {
        xw1.a((xw1) this.first, (String) this.second, text);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 treats second as q20, and any other kind treats it as s93. Both go to overloaded
        // kb0.a with first as the ye_2 target.
        switch (this.kind) {
            default: {
                kb0.a((ye_2) this.first, (s93) this.second, (af_2) obj);
                break;
            }
            case 0: {
                kb0.a((ye_2) this.first, (q20) this.second, (af_2) obj);
                break;
            }
        }
    }

    @Override
    public void onComplete(File file) {
        ModelManager.TaskHandler.Companion companion = null;
        companion.a((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }

    @Override
    public void a(mn3 e) {
        // Here first must be a String and second a RequestListener, unlike the ye_2 layout that
        // invoke expects.
        qf1.a((String) this.first, (RequestListener) this.second, e);
    }
}
