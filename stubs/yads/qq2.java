// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qq2: called members only, doing nothing.
package yads;

public class qq2 {

    public void a() {
    }

    public void b() {
    }
}
