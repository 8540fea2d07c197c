// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.zn1: called members only, doing nothing.
package yads;

public class zn1 {
}
