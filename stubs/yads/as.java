// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.as: called members only, doing nothing.
package yads;

public interface as {

    String a_6();
}
