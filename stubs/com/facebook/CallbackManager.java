// Stand-in for the Facebook SDK (com.facebook.CallbackManager): the login and share screens that would
// answer through it are not here.
package com.facebook;

public interface CallbackManager {
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
