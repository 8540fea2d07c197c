// Stand-in for BidMachine: a mediation network as its bundled .bmnetwork file describes it; only its name and class path are read.
package io.bidmachine;

public final class NetworkDescriptor {
    public final String name;
    public final String classpath;

    public NetworkDescriptor(String name, String version, String classpath, String sdkVersion) {
        this.name = name;
        this.classpath = classpath;
    }
}
