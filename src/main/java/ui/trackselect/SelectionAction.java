/*
 * Callback pair for confirming or cancelling a selection; ClickHandler type 0 calls onConfirm.
 */
package ui.trackselect;

public interface SelectionAction {
    void onConfirm();
    void onCancel();
}
