// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.o92: called members only, doing nothing.
package yads;

public interface o92 {
}
