// Stand-in for the TikTok Business SDK's shrunk internal F8.c_2: called members only, doing nothing.
package F8;

public class c_2 {

    public static String e;

    public static void j() {
    }

    public static void m() {
    }

    public static void l() {
    }
}
