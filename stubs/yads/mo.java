// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.mo: called members only, doing nothing.
package yads;

public class mo {
}
