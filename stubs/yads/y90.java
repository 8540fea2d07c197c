// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.y90: called members only, doing nothing.
package yads;

public class y90 {
}
