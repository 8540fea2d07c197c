/*
 * Holds one raw ArrayList whose reference is fixed but whose contents stay mutable.
 */
package ads.loading;

import java.util.ArrayList;

public final class ItemQueue {
   public final ArrayList items = new ArrayList();
}
