// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l00: called members only, doing nothing.
package yads;

public class l00 {
}
