// Stand-in for the TikTok Business SDK's shrunk internal w8.m: called members only, doing nothing.
package w8;

public class m {

    public void a(int p0, String p1) {
    }
}
