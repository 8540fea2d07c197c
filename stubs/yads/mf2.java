// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.mf2: called members only, doing nothing.
package yads;

public class mf2 {
}
