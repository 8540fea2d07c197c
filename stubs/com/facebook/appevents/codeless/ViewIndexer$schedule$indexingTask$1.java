// Stand-in for the Facebook SDK's codeless indexing task: with the Facebook service not here, it has no view tree to send.
package com.facebook.appevents.codeless;

public class ViewIndexer$schedule$indexingTask$1 implements Runnable {
    @Override
    public void run() {
    }
}
