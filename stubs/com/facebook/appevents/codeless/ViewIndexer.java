// Stand-in for the Facebook SDK's codeless view indexer: runs its indexing task and keeps the last view tree it sent.
package com.facebook.appevents.codeless;

public class ViewIndexer {
    private String lastTree;

    public static void b(ViewIndexer indexer, ViewIndexer$schedule$indexingTask$1 task) {
        task.run();
    }

    public static void a(String tree, ViewIndexer indexer) {
        indexer.lastTree = tree;
    }
}
