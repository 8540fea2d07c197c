// Stand-in for Play In-App Review's ReviewException, under the name the app's code uses.
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewFlowException extends ApiException {
    public ReviewFlowException(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
