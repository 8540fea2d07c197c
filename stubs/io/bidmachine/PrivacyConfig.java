// Stand-in for BidMachine: the privacy values its server sent and the publisher's defaults.
package io.bidmachine;

import java.util.List;

public final class PrivacyConfig {
    public Boolean serverSideGdpr;
    public Boolean defaultGdpr;
    public String serverSideConsent;
    public String defaultConsent;
    public String ccpa;
    public String gpp;
    public List gppSids;
}
