// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.va0: called members only, doing nothing.
package yads;

public class va0 {
}
