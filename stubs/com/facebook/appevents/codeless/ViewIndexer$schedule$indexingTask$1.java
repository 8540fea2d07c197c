// Stand-in for the Facebook SDK's codeless indexing task: a view tree to index, handed to its indexer when run.
package com.facebook.appevents.codeless;

public class ViewIndexer$schedule$indexingTask$1 implements Runnable {
    private final ViewIndexer indexer;
    private final String tree;

    public ViewIndexer$schedule$indexingTask$1(ViewIndexer indexer, String tree) {
        this.indexer = indexer;
        this.tree = tree;
    }

    @Override
    public void run() {
        ViewIndexer.a(tree, indexer);
    }
}
