// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.xv: called members only, doing nothing.
package yads;

public class xv {
}
