// Stand-in for the Facebook SDK's codeless view indexer: runs its indexing task; with the Facebook service not here, the view tree goes nowhere.
package com.facebook.appevents.codeless;

public class ViewIndexer {
    public static void b(ViewIndexer indexer, ViewIndexer$schedule$indexingTask$1 task) {
        task.run();
    }

    public static void a(String tree, ViewIndexer indexer) {
    }
}
