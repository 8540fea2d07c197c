// Stand-in for Firebase A/B Testing's AbtRegistrar (shrunk member a): called members only, building nothing.
package com.google.firebase.abt.component;

import components.DependencyContainer;

public class AbtRegistrar {
    public static Object a(DependencyContainer p0) {
        return null;
    }
}
