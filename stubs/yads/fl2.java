// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.fl2: called members only, doing nothing.
package yads;

public class fl2 {

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
