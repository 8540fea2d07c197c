// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.pe0: called members only, doing nothing.
package yads;

public class pe0 {
}
