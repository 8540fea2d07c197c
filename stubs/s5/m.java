// Stand-in for a library's shrunk internal s5.m: called members only, doing nothing.
package s5;

public class m {

    public Object d;
}
