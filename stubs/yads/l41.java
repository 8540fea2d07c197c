// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.l41: called members only, doing nothing.
package yads;

public class l41 {
}
