// Stand-in for a library's shrunk internal v0.C_2: called members only, doing nothing.
package v0;

public class C_2 {
}
