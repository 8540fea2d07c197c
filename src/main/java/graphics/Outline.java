package graphics;

/**
 * The outline of a shape.
 */
public abstract class Outline {
}
