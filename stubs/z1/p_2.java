// Stand-in for AndroidX Emoji2's shrunk internal z1.p_2 (the font request metadata loader): called members only;
// no font provider is here, so loading does nothing.
package z1;

import java.util.concurrent.ThreadPoolExecutor;

public class p_2 {
    public final Object e = new Object();
    public ThreadPoolExecutor g;

    public void a(l_2 callback) {
    }
}
