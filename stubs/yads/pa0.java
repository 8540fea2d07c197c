// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.pa0: called members only, doing nothing.
package yads;

public class pa0 {
}
