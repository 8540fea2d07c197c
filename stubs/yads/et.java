// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.et: called members only, doing nothing.
package yads;

public interface et {
}
