/*
 * Computes once, at class load, whether the manufacturer equals one fixed string and the model
 * matches either of two.
 */
package loader;

import config.DeviceConfig;

import util.Util;

public abstract class AmazonDevice implements DeviceConfig {
  public static final boolean IS_AMAZON_FIRE_TV =
      "Amazon".equals(Util.MANUFACTURER)
          && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));
}
