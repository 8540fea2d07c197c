// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.v31: called members only, doing nothing.
package yads;

public class v31 {
}
