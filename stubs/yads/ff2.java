// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ff2: called members only, doing nothing.
package yads;

public class ff2 {
}
