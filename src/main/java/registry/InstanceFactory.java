package registry;

import components.DependencyContainer;

/**
 * Builds one instance from what a container holds.
 */
public interface InstanceFactory {
    /**
     * Reads what it needs from container and returns the result as Object.
     */
    Object create(DependencyContainer container);
}
