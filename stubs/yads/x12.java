// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.x12: called members only, doing nothing.
package yads;

public class x12 {
}
