/*
 * Pairs the b_2 object it is given, fixed at construction, with a CheckBoxState that stays null
 * until assigned.
 */
package app.ui.checkbox;

import com.google.android.material.checkbox.b_2;

import state.CheckBoxState;

public final class CheckBoxHolder {
    public final b_2 checkBox;
    public CheckBoxState state;

    public CheckBoxHolder(b_2 checkBox) {
        this.checkBox = checkBox;
    }
}
