// Stand-in for BidMachine: a mediation network as its bundled .bmnetwork file describes it.
package io.bidmachine;

public final class NetworkDescriptor {
    public final String name;
    public final String version;
    public final String classpath;
    public final String sdkVersion;

    public NetworkDescriptor(String name, String version, String classpath, String sdkVersion) {
        this.name = name;
        this.version = version;
        this.classpath = classpath;
        this.sdkVersion = sdkVersion;
    }
}
