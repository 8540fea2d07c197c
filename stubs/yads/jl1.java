// Stand-in for the Yandex Mobile Ads SDK's shrunk internal yads.jl1: called members only, doing nothing.
package yads;

public class jl1 {
}
