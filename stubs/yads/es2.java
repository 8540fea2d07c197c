// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.es2: called members only, doing nothing.
package yads;

public class es2 {
}
