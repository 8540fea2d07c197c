// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.lt2: called members only, doing nothing.
package yads;

public class lt2 {
}
