// Stand-in for AndroidX Emoji2's shrunk internal z1.l_2 (callback that shuts its executor down when loading ends): called members only.
package z1;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public l_2(j_2 callback, ThreadPoolExecutor executor) {
    }
}
