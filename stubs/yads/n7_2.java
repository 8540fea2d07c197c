// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.n7_2: called members only, doing nothing.
package yads;

public class n7_2 {
}
