/*
 * Routes messages on one looper to a target chosen once by the mode each constructor fixes. Modes
 * 0 and 1 drain queued local broadcasts. Mode 2 drives a countdown timer. Modes 3, 4 and any mode
 * not otherwise listed feed a media codec. Mode 5 forwards to another handler, and mode 6 relays
 * dialog clicks and dismissals. The target is cast to the type its mode expects, so a target of
 * the wrong type fails with ClassCastException when a message arrives. Codec failures are stored
 * in the target's pendingException instead of being thrown.
 */
package app.imaging;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import assets.AssetCodec;
import assets.AssetCodecBuffer;
import broadcast.LocalReceiverManager;
import broadcast.LocalReceiverRecord;
import codec.CodecBuffer;
import codec.CodecWrapper;
import securecodec.SecureCodec;
import securecodec.SecureCodecBuffer;
import timer.CountdownListener;
import timer.CountdownTimer;
import work.AssetMapping;
import work.ReceiverBatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DispatchHandler extends Handler {
    /**
     * Selects the branch of handleMessage and never changes after construction.
     */
    public final int mode;

    /**
     * Object the chosen branch casts and acts on. It is null when built with the no-argument
     * constructor.
     */
    public Object target;

    /**
     * Mode 6 on the calling thread's looper. Handler's no-argument constructor needs that thread
     * to have a looper.
     */
    public DispatchHandler() {
        super();
        this.mode = 6;
    }

    /**
     * Delivers every pending broadcast of a LocalBroadcastManager. Only message code 1 is handled
     * here; other codes go to the base Handler.
     */
    private void dispatchReceiver(Message msg) {
        if (msg.what == 1) {
            final LocalBroadcastManager director = (LocalBroadcastManager) target;
            // Repeats until the pending list is empty, so broadcasts queued while receivers run
            // are delivered in this same pass.
            for (;;) {
                final int size;
                final ReceiverBatch[] array;

                // Batches are copied and cleared under the manager's lock, and onReceive runs
                // after the lock is released, so other threads can register or send while
                // receivers run.
                synchronized (director.receiversByReceiver) {
                    size = director.pendingBroadcasts.size();

                    if (size <= 0) {
                        break;
                    }

                    array = new ReceiverBatch[size];
                    director.pendingBroadcasts.toArray(array);
                    director.pendingBroadcasts.clear();
                }

                for (int i = 0; i < size; i++) {
                    final ReceiverBatch batch = array[i];
                    final int count = ((ArrayList) batch.receivers).size();

                    for (int j = 0; j < count; j++) {
                        final ReceiverRecord rec = (ReceiverRecord) ((ArrayList) batch.receivers).get(j);

                        // Records unregistered after their batch was queued are marked dead and
                        // are skipped.
                        if (!rec.dead) {
                            rec.receiver.onReceive(director.context, (Intent) batch.intent);
                        }
                    }
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }

    /**
     * Same draining loop as dispatchReceiver, but for a LocalReceiverManager guarded by its lock
     * field.
     */
    private void dispatchLocalReceiver(Message msg) {
        if (msg.what == 1) {
            final LocalReceiverManager director = (LocalReceiverManager) target;
            for (;;) {
                final int size;
                final AssetMapping[] array;

                synchronized (director.lock) {
                    size = director.pendingBroadcasts.size();

                    if (size <= 0) {
                        break;
                    }

                    array = new AssetMapping[size];
                    director.pendingBroadcasts.toArray(array);
                    director.pendingBroadcasts.clear();
                }

                for (int i = 0; i < size; i++) {
                    final AssetMapping batch = array[i];
                    final int count = ((ArrayList) batch.receivers).size();

                    for (int j = 0; j < count; j++) {
                        final LocalReceiverRecord rec = (LocalReceiverRecord) ((ArrayList) batch.receivers).get(j);

                        if (!rec.dead) {
                            rec.receiver.onReceive(director.context, (Intent) batch.intent);
                        }
                    }
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }

    /**
     * Runs one countdown step whatever the message code. Each step either finishes, waits out a
     * last partial interval, or ticks and schedules the next step.
     */
    private void dispatchTimer(Message msg) {
        final CountdownTimer cdt = (CountdownTimer) target;
        synchronized (cdt) {
            // A finished timer ignores any message still queued.
            if (cdt.finished) {
                return;
            }

            // elapsedRealtime is monotonic, so changes to the wall clock don't move the stop time.
            final long millisLeft = cdt.stopTimeInFuture - SystemClock.elapsedRealtime();

            // Example with a 1000 ms interval: 0 ms left calls onFinish and posts nothing more.
            // 400 ms left posts one more message after 400 ms with no tick. 2500 ms left ticks.
            if (millisLeft <= 0) {
                final CountdownListener listener = cdt.listener;

                if (listener != null) {
                    listener.onFinish();
                }
            } else if (millisLeft < cdt.countdownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                // Time is read before onTick so the listener's own run time is taken off the next
                // delay.
                final long lastTickStart = SystemClock.elapsedRealtime();
                final CountdownListener tickListener = cdt.listener;
                if (tickListener != null) {
                    tickListener.onTick(millisLeft);
                }

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + cdt.countdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) {
                    // Example: an interval of 1000 and an onTick of 2300 ms give -1300, then -300,
                    // then 700. Missed ticks are skipped instead of fired late.
                    delay += cdt.countdownInterval;
                }

                // After cancel no further step is posted, though this tick has already run.
                if (!cdt.cancelled) {
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }

    /**
     * Applies one queued operation to a CodecWrapper. Code 4 sets parameters from a Bundle, 1
     * queues a plain input buffer, 2 queues an encrypted one, and 3 flushes the output. Any other
     * code records an IllegalStateException naming the code.
     */
    private void dispatchCodec(Message msg) {
        final CodecWrapper c = (CodecWrapper) target;
        CodecBuffer buf = null;
        switch (msg.what) {
            case 4:
                final Bundle bundle = (Bundle) msg.obj;
                // A RuntimeException is kept in pendingException instead of being thrown, so the
                // looper thread survives. The compare-and-set loop stores it only when no earlier
                // failure is held.
                try {
                    c.mediaCodec.setParameters(bundle);
                } catch (RuntimeException rex) {
                    // keep only the first failure
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 1:
                // Buffer fields are copied to locals before the call, and the buffer goes back to
                // its pool after the switch.
                buf = (CodecBuffer) msg.obj;
                final int index = buf.index;
                final int size = buf.size;
                final long usec = buf.presentationTimeUs;
                final int flags = buf.flags;
                try {
                    c.mediaCodec.queueInputBuffer(index, 0, size, usec, flags);
                } catch (RuntimeException rex) {
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 2:
                buf = (CodecBuffer) msg.obj;
                final int index1 = buf.index;
                final MediaCodec.CryptoInfo info = buf.cryptoInfo;
                final long usec1 = buf.presentationTimeUs;
                final int flags1 = buf.flags;
                try {
                    // Secure queueing runs under the class-wide LOCK, so CodecWrapper instances
                    // issue it one at a time.
                    synchronized (CodecWrapper.LOCK) {
                        c.mediaCodec.queueSecureInputBuffer(index1, 0, info, usec1, flags1);
                    }
                } catch (RuntimeException rex) {
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 3:
                // Code 3 carries no buffer and only flushes the wrapper's output.
                c.output.flush();
                break;
            default:
                final IllegalStateException ise = new IllegalStateException(String.valueOf(msg.what));
                // Unknown codes are recorded as failures instead of being ignored.
                while (!c.pendingException.compareAndSet(null, ise) && c.pendingException.get() == null) {
                }
                break;
        }
        // Only codes 1 and 2 take a buffer, so only they recycle one.
        if (buf != null) {
            CodecWrapper.recycle(buf);
        }
    }

    /**
     * Same codes and steps as dispatchCodec, applied to an AssetCodec with its own buffer pool and
     * lock.
     */
    private void dispatchCodecSecondary(Message msg) {
        final AssetCodec c = (AssetCodec) target;
        AssetCodecBuffer buf = null;
        switch (msg.what) {
            case 4:
                final Bundle bundle = (Bundle) msg.obj;
                try {
                    c.mediaCodec.setParameters(bundle);
                } catch (RuntimeException rex) {
                    // keep only the first failure
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 1:
                buf = (AssetCodecBuffer) msg.obj;
                final int index = buf.index;
                final int size = buf.size;
                final long usec = buf.presentationTimeUs;
                final int flags = buf.flags;
                try {
                    c.mediaCodec.queueInputBuffer(index, 0, size, usec, flags);
                } catch (RuntimeException rex) {
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 2:
                buf = (AssetCodecBuffer) msg.obj;
                final int index1 = buf.index;
                final MediaCodec.CryptoInfo info = buf.cryptoInfo;
                final long usec1 = buf.presentationTimeUs;
                final int flags1 = buf.flags;
                try {
                    synchronized (AssetCodec.LOCK) {
                        c.mediaCodec.queueSecureInputBuffer(index1, 0, info, usec1, flags1);
                    }
                } catch (RuntimeException rex) {
                    while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                    }
                }
                break;
            case 3:
                c.output.flush();
                break;
            default:
                final IllegalStateException ise = new IllegalStateException(String.valueOf(msg.what));
                while (!c.pendingException.compareAndSet(null, ise) && c.pendingException.get() == null) {
                }
                break;
        }
        if (buf != null) {
            AssetCodec.recycle(buf);
        }
    }

    /**
     * The branch comes from mode, not from the message. The message code only selects the step
     * inside a branch.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                dispatchReceiver(msg);
                break;
            case 1:
                dispatchLocalReceiver(msg);
                break;
            case 2:
                dispatchTimer(msg);
                break;
            case 3:
                dispatchCodec(msg);
                break;
            case 4:
                dispatchCodecSecondary(msg);
                break;
            case 5:
                ((com.loopj.android.http.g_2) target).handleMessage(msg);
                break;
            case 6:
                switch (msg.what) {
                    // Dialog button codes are negative (-3, -2, -1), so they can't collide with
                    // the dismiss code 1. The click listener travels in msg.obj, and the dialog
                    // comes from the weak reference, which yields null once the dialog has been
                    // collected.
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_POSITIVE:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(((WeakReference<DialogInterface>) target).get(), msg.what);
                        break;
                    case 1:
                        // dismiss request
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                // Any other code in mode 6 is ignored.
                break;
            default:
                // Every remaining mode drives a SecureCodec with its own codes: 0 is plain input,
                // 1 is encrypted input, 2 drains the output, and anything else records an
                // IllegalStateException.
                final SecureCodec c = (SecureCodec) target;
                SecureCodecBuffer buf = null;
                switch (msg.what) {
                    case 0:
                        buf = (SecureCodecBuffer) msg.obj;
                        final int index = buf.index;
                        final int size = buf.size;
                        final long usec = buf.presentationTimeUs;
                        final int flags = buf.flags;
                        // Failures are stored the same way as in dispatchCodec.
                        try {
                            c.mediaCodec.queueInputBuffer(index, 0, size, usec, flags);
                        } catch (RuntimeException rex) {
                            // keep only the first failure
                            while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                            }
                        }
                        break;
                    case 1:
                        buf = (SecureCodecBuffer) msg.obj;
                        final int index1 = buf.index;
                        final MediaCodec.CryptoInfo info = buf.cryptoInfo;
                        final long usec1 = buf.presentationTimeUs;
                        final int flags1 = buf.flags;
                        try {
                            synchronized (SecureCodec.LOCK) {
                                c.mediaCodec.queueSecureInputBuffer(index1, 0, info, usec1, flags1);
                            }
                        } catch (RuntimeException rex) {
                            while (!c.pendingException.compareAndSet(null, rex) && c.pendingException.get() == null) {
                            }
                        }
                        break;
                    case 2:
                        c.output.drain();
                        break;
                    default:
                        final IllegalStateException ise = new IllegalStateException(String.valueOf(msg.what));
                        while (!c.pendingException.compareAndSet(null, ise) && c.pendingException.get() == null) {
                        }
                        break;
                }
                if (buf != null) {
                    SecureCodec.recycle(buf);
                }
                break;
        }
    }

    /**
     * General constructor. The looper decides which thread runs handleMessage.
     */
    public DispatchHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Timer handler, mode 2, on the calling thread's looper.
     */
    public DispatchHandler(CountdownTimer timer) {
        super();
        this.mode = 2;
        this.target = timer;
    }

    /**
     * Forwarding handler, mode 5, on the given looper.
     */
    public DispatchHandler(com.loopj.android.http.g_2 target, Looper looper) {
        super(looper);
        this.mode = 5;
        this.target = target;
    }
}
