// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.mn3: called members only, doing nothing.
package yads;

public class mn3 {
}
