// Stand-in for AndroidX Emoji2's shrunk internal z1.j_2 (the metadata loader callback): called members only.
package z1;

public abstract class j_2 {

    public abstract void a(Throwable error);
}
