/*
 * Turns audio focus changes into state updates on a controller. Mode 0 hands the change code to
 * Q1_2.a with the owner. Any other mode treats the owner as a FocusController and maps each code
 * to a focus state and, for some codes, a player command.
 */
package ads.dispatch;

import android.media.AudioManager;

import com.inmobi.media.Q1_2;

import audio.FocusController;
import util.FileNameUtils;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{
    public final int mode;
    public final Object owner;
    public AudioFocusListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override public final void onAudioFocusChange(int i) {
        switch (mode) {
            case 0:
                Q1_2.a((Q1_2) owner, i);
                return;
            default:
                // The cast only holds when the listener was built with a FocusController, so mode
                // and owner must be chosen together.
                FocusController controller = (FocusController)owner;
                // Trace by code: -3 sets state 4 only; -2 sends command 0, then sets state 3; -1
                // sends command -1, abandons focus, then sets state 1; 1 sets state 2, then sends
                // command 1; any other code is logged.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            FileNameUtils.logWithValue(i,"Unknown focus change type: ");
                        } else {
                            controller.setFocusState(2);
                            controller.sendPlayerCommand(1);
                        }
                    } else {
                        controller.sendPlayerCommand(-1);
                        controller.abandonFocus();
                        controller.setFocusState(1);
                    }
                } else if (i != -2) {
                    controller.setFocusState(4);
                } else {
                    controller.sendPlayerCommand(0);
                    controller.setFocusState(3);
                }
        }       
    }

}
