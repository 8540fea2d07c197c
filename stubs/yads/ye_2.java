// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.ye_2: called members only, doing nothing.
package yads;

public class ye_2 {
}
