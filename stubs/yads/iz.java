// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.iz: called members only, doing nothing.
package yads;

public interface iz {

    int a(Object value);
}
