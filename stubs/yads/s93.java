// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.s93: called members only, doing nothing.
package yads;

public class s93 {
}
