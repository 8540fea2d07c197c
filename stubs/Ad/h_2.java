// Stand-in for the TikTok Business SDK's shrunk internal Ad.h_2: called members only, doing nothing.
package Ad;

public class h_2 {

    public void c(String p0) {
    }
}
