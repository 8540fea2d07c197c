// Stand-in for AndroidX Emoji2's shrunk internal z1.q_2 (an EmojiCompat config): called members only.
package z1;

public class q_2 {
    public final p_2 a = new p_2();
}
