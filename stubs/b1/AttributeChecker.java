// Stand-in for a shrunk AndroidX helper (b1.AttributeChecker): whether the current XML element declares an android: attribute.
package b1;

import org.xmlpull.v1.XmlPullParser;

public final class AttributeChecker {
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
