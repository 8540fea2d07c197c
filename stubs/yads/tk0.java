// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.tk0: called members only, doing nothing.
package yads;

public class tk0 {
}
