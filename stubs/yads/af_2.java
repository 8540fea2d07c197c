// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.af_2: called members only, doing nothing.
package yads;

public class af_2 {
}
