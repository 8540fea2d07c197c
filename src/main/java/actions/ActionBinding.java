package actions;

/**
 * The actions that a div view runs on its gestures, as bound to that view.
 */
public final class ActionBinding {
}
