package context;

/**
 * The context that a task runs in, made of keyed elements.
 */
public interface EventDispatchTask {
}
