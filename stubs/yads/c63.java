// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.c63: called members only, doing nothing.
package yads;

public interface c63 {
    Object get();
}
