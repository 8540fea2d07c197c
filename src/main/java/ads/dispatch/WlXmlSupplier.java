/*
 * A Function0 that returns the result of one of eight static Wl methods, each given the stored
 * XmlPullParser and Wl target.
 */
package ads.dispatch;

import com.inmobi.media.Wl;

import functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class WlXmlSupplier implements Function0 {
    public final XmlPullParser parser;
    public final Wl target;
    public final int kind;

    /**
     * The parser comes first here, matching the argument order of every Wl call below.
     */
    public WlXmlSupplier(XmlPullParser parser, Wl target, int kind) {
        this.kind = kind;
        this.parser = parser;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 call g, h, a, c, b, e and f, and any other value calls d. The parser is
        // shared, so each call starts at whatever position earlier reads left it.
        switch (this.kind) {
            case 0:
                return Wl.g(this.parser, this.target);
            case 1:
                return Wl.h(this.parser, this.target);
            case 2:
                return Wl.a(this.parser, this.target);
            case 3:
                return Wl.c(this.parser, this.target);
            case 4:
                return Wl.b(this.parser, this.target);
            case 5:
                return Wl.e(this.parser, this.target);
            case 6:
                return Wl.f(this.parser, this.target);
            default:
                return Wl.d(this.parser, this.target);
        }
    }
}
