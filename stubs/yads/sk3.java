// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.sk3: called members only, doing nothing.
package yads;

public class sk3 {
}
