// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.pl1: called members only, doing nothing.
package yads;

public interface pl1 {
}
