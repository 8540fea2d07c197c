/*
 * A Function0 that builds a text from one stored string, choosing a fixed prefix or a conversion
 * by kind.
 */
package ads.dispatch;

import com.inmobi.media.pi;

import functions.Function0;

import util.BundleFactory;

public final class StringSupplier implements Function0 {
    public final String str;
    public final int kind;

    public StringSupplier(String str, int kind) {
        this.kind = kind;
        this.str = str;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 to 7 pass a fixed "Callback - on...: " prefix and the string to
        // BundleFactory.concat. Kind 0 instead returns pi.m of the string, and kind 8 returns the
        // stored string unchanged.
        switch (this.kind) {
            case 0:
                return pi.m(this.str);
            case 1:
                return BundleFactory.concat("handleJsCommand - ", this.str);
            case 2:
                return BundleFactory.concat("Callback - onExpand: ", this.str);
            case 3:
                return BundleFactory.concat("Callback - onOpen: ", this.str);
            case 4:
                return BundleFactory.concat("Callback - onOpenPrivacySheet: ", this.str);
            case 5:
                return BundleFactory.concat("Callback - onStorePicture: ", this.str);
            case 6:
                return BundleFactory.concat("Callback - onPlayVideo: ", this.str);
            case 7:
                return BundleFactory.concat("Callback - onCalendarEvent: ", this.str);
            case 8:
                return this.str;
            // Kind 1 and every value outside 0 to 8 use the same handleJsCommand prefix, so an
            // out-of-range kind still gives a result instead of an error.
            default:
                return BundleFactory.concat("handleJsCommand - ", this.str);
        }
    }
}
