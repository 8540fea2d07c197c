package transport;

import priorities.PriorityMapping;

import shared.GenericBuilder;

/**
 * A backend that events are sent to, with the priority and extras they are sent with.
 */
public final class TransportContext {
    public final String backendName;
    public final PriorityMapping priority;
    /**
     * Kept by reference, not copied, so later changes to the array show through.
     */
    public final byte[] extras;

    public TransportContext(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static GenericBuilder builder() {
        GenericBuilder builder = new GenericBuilder();
        // Only priority gets a default here.
        builder.priority = PriorityMapping.DEFAULT;
        return builder;
    }
}
