// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ng1: called members only, doing nothing.
package yads;

public interface ng1 {
    void invoke(Object value);
}
