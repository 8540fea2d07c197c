// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qk0: called members only, doing nothing.
package yads;

public class qk0 {
}
