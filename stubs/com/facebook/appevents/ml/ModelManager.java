// Stand-in for the Facebook SDK's com.facebook.appevents.ml.ModelManager: called members only, doing nothing.
package com.facebook.appevents.ml;

import java.io.File;

public class ModelManager {

    public static class TaskHandler {

        public static final class Companion {

            public static void a(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
