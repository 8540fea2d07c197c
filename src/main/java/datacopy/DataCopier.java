package datacopy;

/**
 * A DRM session that a protected track plays through.
 */
public interface DataCopier {
}
