/*
 * Wraps an Android KeyEvent so that equality, hashing and the string form all delegate to it. Two
 * wrappers are equal exactly when their wrapped events are equal.
 */
package input.key

import android.view.KeyEvent

class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper &&
                other.nativeKeyEvent == this.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
