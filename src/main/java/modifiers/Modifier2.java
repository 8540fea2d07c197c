/*
 * Twelve modifier constants. ordinal() follows this declaration order, so reordering them changes
 * every later ordinal.
 */
package modifiers;

public enum Modifier2
{

    PUBLIC, PROTECTED, PRIVATE, ABSTRACT, DEFAULT,
    STATIC, FINAL, TRANSIENT, VOLATILE, SYNCHRONIZED,
    NATIVE, STRICTFP;
}
