// Stand-in for the TikTok Business SDK's shrunk internal w8.o_2: called members only, doing nothing.
package w8;

public class o_2 {

    public static void a() {
    }
}
