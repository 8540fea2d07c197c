// Stand-in for the Yandex Mobile Ads SDK's shrunk yads.jc0, a shrunk copy of media3's served DefaultContentMetadata: b holds the metadata values by name.
package yads;

import java.util.HashMap;
import java.util.Map;

public class jc0 {
    public final Map<String, byte[]> b = new HashMap<>();
}
