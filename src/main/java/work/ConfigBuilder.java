package work;

import network.NetworkInfo;

/**
 * Collects the values of a config before it is built: app.config.SessionConfig copies the eleven
 * values, app.ads.AdSdkHolder sets the network chain. kind tells which config it builds.
 */
public final class ConfigBuilder {

    /**
     * kind is final, so one builder serves one config. The other fields are public and start null.
     */
    public final int kind;
    public NetworkInfo networkInfo;
    public Object valueOne;
    public Object valueTwo;
    public Object valueThree;
    public Object valueFour;
    public Object valueFive;
    public Object valueSix;
    public Object valueSeven;
    public Object valueEight;
    public Object valueNine;
    public Object valueTen;
    public Object valueEleven;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
