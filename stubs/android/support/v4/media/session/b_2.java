// Stand-in for the shrunk constants holder android.support.v4.media.session.b_2: the texts of the "get the app" dialog.
package android.support.v4.media.session;

public final class b_2 {
    public static String c = "Notice";
    public static String d = "This app is not installed yet.";
    public static String e = "Install";
}
