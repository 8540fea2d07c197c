// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.w32: called members only, doing nothing.
package yads;

public class w32 {
}
