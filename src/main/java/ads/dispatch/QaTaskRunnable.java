/*
 * Defers one of four calls on a qa_2 owner. Mode 0 runs qa_2.a, 1 runs qa_2.b, 2 runs qa_2.c, and
 * any other mode runs qa_2.e.
 */
package ads.dispatch;

import com.inmobi.media.qa_2;

public final class QaTaskRunnable implements Runnable{
    public final int mode;
    public final qa_2 owner;
    public QaTaskRunnable(qa_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override public final void run() {
        switch (mode) {
            case 0:
                qa_2.a(owner);
                return;
            case 1:
                qa_2.b(owner);
                return;
            case 2:
                qa_2.c(owner);
                return;
            default:
                qa_2.e(owner);
        }
    }
}
