// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.i_2: takes the headers of a request being built.
package com.moloco.sdk.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class i_2 {
    public final Map<String, String> a = new LinkedHashMap<>();

    public void invoke(String name, String value) {
        a.put(name, value);
    }
}
