package keys;

/**
 * An enum constant with the key that stands for it in messages.
 */
public interface KeyedEnum {
    /**
     * The key used in messages, which may differ from the constant's name.
     */
    String getKey();
}
