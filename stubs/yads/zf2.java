// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.zf2: called members only, doing nothing.
package yads;

public class zf2 {
}
