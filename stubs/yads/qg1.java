// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qg1: called members only, doing nothing.
package yads;

import java.util.concurrent.CopyOnWriteArraySet;

public class qg1 {
    public static void a(CopyOnWriteArraySet<?> listeners, int flag, ng1 event) {
    }
}
