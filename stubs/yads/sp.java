// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sp: called members only, doing nothing.
package yads;

public class sp {
}
