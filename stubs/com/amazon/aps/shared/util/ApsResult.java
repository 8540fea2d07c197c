// Stand-in for Amazon Publisher Services (com.amazon.aps.shared.util.ApsResult).
package com.amazon.aps.shared.util;

public class ApsResult {
}
