// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.qr2: called members only, doing nothing.
package yads;

public class qr2 {
}
