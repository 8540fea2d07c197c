// Stand-in for the TikTok Business SDK's shrunk internal w8.g_2: called members only, doing nothing.
package w8;

public class g_2 {

    public static boolean o;

    public Ad.h_2 c;

    public void g() {
    }
}
