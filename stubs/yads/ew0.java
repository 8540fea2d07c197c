// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ew0: called members only, doing nothing.
package yads;

public class ew0 {
}
