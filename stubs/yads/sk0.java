// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sk0: called members only, doing nothing.
package yads;

public class sk0 {
    public static sk0 a;
}
