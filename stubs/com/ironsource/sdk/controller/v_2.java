// Stand-in for a shrunk ironSource SDK controller (com.ironsource.sdk.controller.v_2): it keeps the messages sent to it.
package com.ironsource.sdk.controller;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    final List<String> messages = new ArrayList<>();

    public static void i(v_2 controller, String message) {
        controller.messages.add(message);
    }

    public static class r_2 {
        final v_2 controller;

        public r_2(v_2 controller) {
            this.controller = controller;
        }

        public static void a(r_2 handler, String message) {
            i(handler.controller, message);
        }
    }
}
