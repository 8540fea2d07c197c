// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.w73: called members only, doing nothing.
package yads;

public class w73 {
}
