// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.of2: called members only, doing nothing.
package yads;

public class of2 {
}
