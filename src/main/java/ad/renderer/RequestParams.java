/*
 * General parameters that can also supply the ad-specific request parameters.
 */
package ad.renderer;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.GeneralParams;

public interface RequestParams extends GeneralParams {
    AdRequestParameters getAdRequestParameters();
}
