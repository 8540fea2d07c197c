// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.fm3: called members only, doing nothing.
package yads;

public class fm3 {
}
