package components;

/**
 * The container that a registry.InstanceFactory builds its instance from.
 */
public interface DependencyContainer {
}
