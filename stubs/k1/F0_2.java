// Stand-in for AndroidX Core's shrunk internal k1.F0_2: called members only, doing nothing.
package k1;

public class F0_2 {
}
