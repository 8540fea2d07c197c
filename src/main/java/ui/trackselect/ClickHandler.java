/*
 * Handles clicks for five kinds of target, selected by type: an AdSessionEndTask, two
 * TrackSelectionView variants, a VideoPlayerActivity, an n_2 picker and a MessageHolder dialog.
 * Types 1 and 2 run the same override-editing logic on each view's HashMap h and differ only in
 * their tag, group and override classes. Each branch casts target to its own class, so the type
 * given to the constructor must match the target's class or the cast throws ClassCastException.
 */
package ui.trackselect;

import lists.TrackUtil;

import tracks.TrackGroupHolder;
import tracks.TrackGroupKey;
import tracks.TrackOverride;

import playback.TrackGroupArray;
import playback.TrackGroupInfo;
import playback.TrackOverrideInfo;

import views.TrackTag;

import widgets.TrackTagInfo;

import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.R;
import com.google.android.material.datepicker.n_2;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.core3.MessageHolder;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                AdSessionEndTask adLifecycleManager = (AdSessionEndTask) this.target;
                // If selectionAction is not set, the click does nothing.
                SelectionAction action = adLifecycleManager.selectionAction;
                if (action != null) {
                    action.onConfirm();
                }
                return;
            }
            case 1:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                HashMap selectionOverrides = trackSelectionView.h;
                // A click on d sets m and drops every override, and a click on e clears m and
                // drops every override. Any other view is treated as a track row and clears m.
                if (v == trackSelectionView.d) {
                    trackSelectionView.m = true;
                    selectionOverrides.clear();
                } else if (v == trackSelectionView.e) {
                    trackSelectionView.m = false;
                    selectionOverrides.clear();
                } else {
                    trackSelectionView.m = false;
                    Object tagObject = v.getTag();
                    // getClass() throws NullPointerException on a missing tag, so every track row
                    // must carry a TrackTag.
                    tagObject.getClass();
                    TrackTag trackInfoTag = (TrackTag) tagObject;
                    TrackGroupHolder trackGroup = trackInfoTag.group;
                    TrackGroupKey trackGroupKey = trackGroup.key;
                    int trackIndex = trackInfoTag.index;
                    TrackOverride existingOverride = (TrackOverride) selectionOverrides.get(trackGroupKey);
                    // For the first override of this group, when j is false any overrides held for
                    // other groups are cleared, so at most one group has an override; the row's
                    // index then becomes the group's only track.
                    if (existingOverride == null) {
                        if (!trackSelectionView.j && selectionOverrides.size() > 0) {
                            selectionOverrides.clear();
                        }
                        selectionOverrides.put(trackGroupKey, new TrackOverride(trackGroupKey, TrackUtil.listOf(trackIndex)));
                    } else {
                        // The existing list is copied and a new TrackOverride is put, so the old
                        // override object is never changed.
                        ArrayList newTracks = new ArrayList<>(existingOverride.trackIndices);
                        boolean alreadySelected = ((CheckedTextView) v).isChecked();
                        boolean isUnknownTrack = trackSelectionView.i && trackGroup.adaptive;
                        // A checked row may be removed when i is set and the group is adaptive, or
                        // when j is set and g has more than one entry.
                        boolean allowMultipleOverrides = isUnknownTrack || (trackSelectionView.j && trackSelectionView.g.size() > 1);
                        if (alreadySelected && allowMultipleOverrides) {
                            // Boxing picks ArrayList.remove(Object), so this removes the value
                            // trackIndex, not the element at that position. For example, [0, 2]
                            // with trackIndex 2 becomes [0]; removing 0 then empties the list, and
                            // the group's entry is dropped.
                            newTracks.remove(Integer.valueOf(trackIndex));
                            if (newTracks.isEmpty()) {
                                selectionOverrides.remove(trackGroupKey);
                            } else {
                                selectionOverrides.put(trackGroupKey, new TrackOverride(trackGroupKey, newTracks));
                            }
                        } else {
                            // A checked row that may not be removed changes nothing. An unchecked
                            // row is added to the list when i and the group's adaptive flag are
                            // both set, so [0] plus 3 gives [0, 3]; otherwise the row replaces the
                            // list.
                            if (!alreadySelected) {
                                if (isUnknownTrack) {
                                    newTracks.add(Integer.valueOf(trackIndex));
                                    selectionOverrides.put(trackGroupKey, new TrackOverride(trackGroupKey, newTracks));
                                } else {
                                    selectionOverrides.put(trackGroupKey, new TrackOverride(trackGroupKey, TrackUtil.listOf(trackIndex)));
                                }
                            }
                        }
                    }
                }
                // Called after every branch, including the d and e clicks, once h holds the new
                // overrides.
                trackSelectionView.a();
                return;
            case 2:
                // Runs the same logic as type 1 for the other TrackSelectionView class, using
                // TrackTagInfo, TrackGroupInfo and TrackOverrideInfo.
                io.bidmachine.media3.ui.TrackSelectionView trackSelectionViewAlt = (io.bidmachine.media3.ui.TrackSelectionView) this.target;
                HashMap selectionOverridesAlt = trackSelectionViewAlt.h;
                if (v == trackSelectionViewAlt.d) {
                    trackSelectionViewAlt.m = true;
                    selectionOverridesAlt.clear();
                } else if (v == trackSelectionViewAlt.e) {
                    trackSelectionViewAlt.m = false;
                    selectionOverridesAlt.clear();
                } else {
                    trackSelectionViewAlt.m = false;
                    Object tagObjectAlt = v.getTag();
                    // A null tag throws here, as in type 1.
                    tagObjectAlt.getClass();
                    TrackTagInfo trackInfoTagAlt = (TrackTagInfo) tagObjectAlt;
                    TrackGroupInfo trackGroupInfo = trackInfoTagAlt.group;
                    TrackGroupArray trackGroupArray = trackGroupInfo.key;
                    int trackIndex = trackInfoTagAlt.index;
                    TrackOverrideInfo override = (TrackOverrideInfo) selectionOverridesAlt.get(trackGroupArray);
                    if (override == null) {
                        if (!trackSelectionViewAlt.j && selectionOverridesAlt.size() > 0) {
                            selectionOverridesAlt.clear();
                        }
                        selectionOverridesAlt.put(trackGroupArray, new TrackOverrideInfo(trackGroupArray, TrackUtil.listOf(trackIndex)));
                    } else {
                        ArrayList newTracks = new ArrayList<>(override.trackIndices);
                        boolean alreadySelected = ((CheckedTextView) v).isChecked();
                        boolean isUnknownTrack = trackSelectionViewAlt.i && trackGroupInfo.adaptive;
                        boolean allowMultipleOverrides = isUnknownTrack || (trackSelectionViewAlt.j && trackSelectionViewAlt.g.size() > 1);
                        if (alreadySelected && allowMultipleOverrides) {
                            // Removes by value, as in type 1.
                            newTracks.remove(Integer.valueOf(trackIndex));
                            if (newTracks.isEmpty()) {
                                selectionOverridesAlt.remove(trackGroupArray);
                            } else {
                                selectionOverridesAlt.put(trackGroupArray, new TrackOverrideInfo(trackGroupArray, newTracks));
                            }
                        } else {
                            if (!alreadySelected) {
                                if (isUnknownTrack) {
                                    newTracks.add(Integer.valueOf(trackIndex));
                                    selectionOverridesAlt.put(trackGroupArray, new TrackOverrideInfo(trackGroupArray, newTracks));
                                } else {
                                    selectionOverridesAlt.put(trackGroupArray, new TrackOverrideInfo(trackGroupArray, TrackUtil.listOf(trackIndex)));
                                }
                            }
                        }
                    }
                }
                trackSelectionViewAlt.a();
                return;
            case 3:
                VideoPlayerActivity videoActivity = (VideoPlayerActivity) this.target;
                int eValue = VideoPlayerActivity.e;
                videoActivity.a();
                return;

            case 4:
                n_2 materialPicker = (n_2) this.target;
                int dialogMode = materialPicker.f;
                // Mode 2 switches to 1 and announces day selection through i; mode 1 switches to 2
                // and announces year selection through h; any other mode does nothing.
                if (dialogMode == 2) {
                    materialPicker.b(1);
                    materialPicker.i.announceForAccessibility(materialPicker.getString(R.string.mtrl_picker_toggled_to_day_selection));
                } else if (dialogMode == 1) {
                    materialPicker.b(2);
                    materialPicker.h.announceForAccessibility(materialPicker.getString(R.string.mtrl_picker_toggled_to_year_selection));
                }
                return;

            default:
                MessageHolder messageHolder = (MessageHolder) this.target;
                Message callbackMessage = null;
                Message handlerMessage;
                // Picks the Message of whichever of the three buttons was clicked, if that Message
                // is set; Message.obtain(Message) sends a copy, so the stored Message can be used
                // again on later clicks.
                if (v != messageHolder.firstButton || (handlerMessage = messageHolder.firstMessage) == null) {
                    if (v != messageHolder.secondButton || (handlerMessage = messageHolder.secondMessage) == null) {
                        if (v == messageHolder.thirdButton && (handlerMessage = messageHolder.thirdMessage) != null) {
                            callbackMessage = Message.obtain(handlerMessage);
                        }
                    } else {
                        callbackMessage = Message.obtain(handlerMessage);
                    }
                } else {
                    callbackMessage = Message.obtain(handlerMessage);
                }
                if (callbackMessage != null) {
                    callbackMessage.sendToTarget();
                }
                // Always sent, even when the clicked view matched no button or its Message was
                // null, as what 1 with the dialog as obj.
                messageHolder.handler.obtainMessage(1, messageHolder.dialog).sendToTarget();
        }
    }
}
