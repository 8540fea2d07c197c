// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.xy0: called members only, doing nothing.
package yads;

public interface xy0 {

    void accept(Object value);
}
