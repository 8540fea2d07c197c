// Stand-in for the TikTok Business SDK's shrunk internal w8.n_2: called members only, doing nothing.
package w8;

public class n_2 {

    public static Ad.h_2 a;

    public static m b;
}
