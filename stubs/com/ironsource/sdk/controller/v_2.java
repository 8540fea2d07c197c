// Stand-in for a shrunk ironSource SDK controller (com.ironsource.sdk.controller.v_2): the ad service is not here, so the messages sent to it go nowhere.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String message) {
    }

    public static class r_2 {
        public static void a(r_2 handler, String message) {
        }
    }
}
