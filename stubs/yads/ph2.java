// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ph2: called members only, doing nothing.
package yads;

public interface ph2 {
    boolean apply(Object value);
}
