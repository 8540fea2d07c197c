// Stand-in for Play In-App Review's review service client, under the name the app's code uses: it has a
// connection only when the Play Store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.PlayCoreLogger;
import playcore.ServiceConnector;

public class ReviewService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        ServiceConnector connector = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector();
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store: no review service to bind.
        }
        this.connection = connector;
    }
}
