// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.nt2: called members only, doing nothing.
package yads;

public class nt2 {

    public static void a(lt2 p0) {
    }
}
