// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.jm3: called members only, doing nothing.
package yads;

public class jm3 {
}
