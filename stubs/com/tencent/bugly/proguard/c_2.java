// Stand-in for the insertion-ordered map that Bugly's shrunk code bundles (com.tencent.bugly.proguard.c_2).
package com.tencent.bugly.proguard;

import java.util.LinkedHashMap;

public final class c_2<K, V> extends LinkedHashMap<K, V> {
}
