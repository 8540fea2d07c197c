// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.j5_2: called members only, doing nothing.
package yads;

public class j5_2 {
}
