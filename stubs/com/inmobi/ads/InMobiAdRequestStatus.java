// Stand-in for the InMobi SDK's ad request status: called members only.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
