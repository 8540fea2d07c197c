// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.do1: called members only, doing nothing.
package yads;

public class do1 {
}
