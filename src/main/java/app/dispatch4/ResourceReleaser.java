package app.dispatch4;

import yads.et;
import yads.l41;
import yads.z70;

/**
 * Passes the held l41 to z70.a when called.
 */
public final class ResourceReleaser implements et {
    public final l41 resource;

    public ResourceReleaser(l41 resource) {
        this.resource = resource;
    }

    /**
     * Each call passes the same held resource again; nothing prevents repeated calls.
     */
    public void a() {
        z70.a(this.resource);
    }
}
