// Stand-in for the TikTok Business SDK's shrunk internal w8.j_2: called members only, doing nothing.
package w8;

public class j_2 {

    public static void b() {
    }
}
