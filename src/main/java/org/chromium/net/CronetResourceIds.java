/*
 * Holds a generated raw resource identifier inside a holder class that cannot be instantiated.
 */
package org.chromium.net;

public final class CronetResourceIds {

    private CronetResourceIds() {}

    public static final class raw {
        public static final int keep_cronet_api = 2131886085;

        private raw() {}
    }
}
