// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.dx1: called members only, doing nothing.
package yads;

public interface dx1 {
}
