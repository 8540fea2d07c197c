/*
 * Wraps a list as a ParamValue; the list is kept by reference.
 */
package app.message.model;

import java.util.List;

public final class ListValue implements ParamValue {

   public final List items;

   public ListValue(List items) {
      this.items = items;
   }
}
