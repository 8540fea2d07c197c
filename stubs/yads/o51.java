// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.o51: called members only, doing nothing.
package yads;

public class o51 {
}
