// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.u21: called members only, doing nothing.
package yads;

public interface u21 {

    boolean a(int first, int second, int third, int fourth, int fifth);
}
