// Stand-in for BidMachine: the kind of ad a placement serves, known remotely by its lower-case name.
package io.bidmachine;

public abstract class AdFormat {
    public final String remoteName;

    AdFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public static final class Banner extends AdFormat {
        public Banner() {
            super("banner");
        }
    }

    public static final class Interstitial extends AdFormat {
        public Interstitial() {
            super("interstitial");
        }
    }

    public static final class Rewarded extends AdFormat {
        public Rewarded() {
            super("rewarded");
        }
    }

    public static final class Native extends AdFormat {
        public Native() {
            super("native");
        }
    }

    public static AdFormat byRemoteName(String name) {
        AdFormat[] formats = {new Banner(), new Interstitial(), new Rewarded(), new Native()};
        for (AdFormat format : formats) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
