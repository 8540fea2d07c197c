package insets;

/**
 * The window insets that a view receives.
 */
public class InsetsState {
}
