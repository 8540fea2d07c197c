// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l4: called members only, doing nothing.
package yads;

public class l4 {
}
