// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.g9_2: called members only, doing nothing.
package yads;

public class g9_2 {
}
