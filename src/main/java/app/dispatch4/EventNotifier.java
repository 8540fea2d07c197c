/*
 * Supplies static no-op bodies for nf2 listener callbacks. Each method accepts a listener plus
 * event data and returns without reading either. Nothing here keeps state, so call order and
 * argument values have no effect.
 */
package app.dispatch4;

import java.util.List;

import yads.ff2;
import yads.gn1;
import yads.ig0;
import yads.kn1;
import yads.mf2;
import yads.nf2;
import yads.of2;
import yads.q20;
import yads.qn0;
import yads.s93;
import yads.sk3;
import yads.ut1;

// Empty default implementations of nf2 listener callbacks
public abstract class EventNotifier {
    /**
     * Neither argument is dereferenced, so a null listener causes no exception.
     */
    public static void notifyActive(nf2 listener, boolean active) {
    }
    public static void notifySize(nf2 listener, int width, int height) {
    }
    public static void notifyEmpty(nf2 listener) {
    }
    public static void notifyScale(nf2 listener, float scale) {
    }
    public static void notifyState(nf2 listener, kn1 state) {
    }

    public static void notifyOption(nf2 listener, ig0 option) {
    }
    public static void notifyChanged(nf2 listener, boolean changed, int count) {
    }
    /**
     * The list is never iterated, so a null, empty or large list all behave the same.
     */
    public static void notifyList(nf2 listener, List items) {
    }

    public static void notifyMessage(nf2 listener, mf2 message) {
    }
    public static void notifyToggle(nf2 listener, boolean flag, int code) {
    }
    public static void notifyFrame(nf2 listener, ff2 frame) {
    }
    /**
     * Has the same signature as notifyToggle and likewise does nothing; the two differ only in
     * name.
     */
    public static void notifyFlagged(nf2 listener, boolean flag, int code) {
    }

    public static void notifyItem(nf2 listener, q20 item) {
    }

    /**
     * Neither of2 argument nor the flag is read.
     */
    public static void notifyPair(nf2 listener, of2 a, of2 b, int flag) {
    }

    public static void notifyPosition(nf2 listener, int position) {
    }

    public static void notifyIndex(nf2 listener, int index) {
    }

    public static void notifyCount(nf2 listener, int count) {
    }

    public static void notifyVisible(nf2 listener, boolean visible) {
    }

    public static void notifyEnabled(nf2 listener, boolean enabled) {
    }

    public static void notifyEvent(nf2 listener, sk3 event) {
    }

    public static void notifyRemoved(nf2 listener, qn0 event) {
    }

    public static void notifyUpdate(nf2 listener, ut1 update) {
    }

    public static void notifyResult(nf2 listener, s93 result) {
    }

    public static void notifyRange(nf2 listener, gn1 range, int flag) {
    }

    /**
     * Takes the same qn0 type as notifyRemoved and also returns immediately.
     */
    public static void notifyEntry(nf2 listener, qn0 entry) {
    }
}
