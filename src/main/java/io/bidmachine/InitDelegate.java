/*
 * Implements InitCallback around the InitRequest given to its constructor.
 */
package io.bidmachine;

import init.InitRequest;

public final class InitDelegate implements InitCallback {

    public final InitRequest delegate;

    public InitDelegate(InitRequest initCallback) {
        delegate = initCallback;
    }

}
