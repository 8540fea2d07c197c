// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.jn1: called members only, doing nothing.
package yads;

public class jn1 {
}
