// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.do0: called members only, doing nothing.
package yads;

public class do0 {
}
