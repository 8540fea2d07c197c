package network;

/**
 * One ad network's entry in a config: its name and whether it is active, and the entry that it
 * wraps, if any (app.ads.AdSdkHolder builds the default chain).
 */
public final class NetworkInfo {

    public Boolean active;
    public String name;
    /**
     * Final, and null from the no-argument constructor, so a chain ends there.
     */
    public final NetworkInfo chain;

    public NetworkInfo() {
        this.chain = null;
    }

    public NetworkInfo(NetworkInfo chain) {
        this.chain = chain;
    }
}
