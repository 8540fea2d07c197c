package state;

/**
 * The state that a checkbox holder is given once its checkbox exists.
 */
public final class CheckBoxState {
}
