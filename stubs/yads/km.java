// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.km: called members only, doing nothing.
package yads;

public class km {
}
