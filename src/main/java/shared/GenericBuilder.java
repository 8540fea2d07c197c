/*
 * Collects a backend name, priority and payload as public fields, which build hands to a new
 * TransportContext.
 */
package shared;

import priorities.PriorityMapping;

import transport.TransportContext;

/**
 * Builds a transport context.
 */
public final class GenericBuilder {
    public String backendName;
    public PriorityMapping priority;
    public Object payload;

    public GenericBuilder setBackendName(String name) {
        this.backendName = name;
        return this;
    }

    public TransportContext build() {
        // The payload must be a byte[] or null, since any other type throws ClassCastException at
        // this cast.
        return new TransportContext(this.backendName, this.priority, (byte[]) this.payload);
    }
}
