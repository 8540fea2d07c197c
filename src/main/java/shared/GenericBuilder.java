package shared;

import priorities.PriorityMapping;

import transport.TransportContext;

/**
 * Builds a transport context; a backend name is required.
 */
public final class GenericBuilder {
    public String backendName;
    public PriorityMapping priority;
    public Object payload;

    public GenericBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public TransportContext build() {
        if (this.backendName == null || this.priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new TransportContext(this.backendName, this.priority, (byte[]) this.payload);
    }
}
