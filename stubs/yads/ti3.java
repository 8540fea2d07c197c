// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ti3: called members only, doing nothing.
package yads;

public interface ti3 {

    long a(long value);
}
