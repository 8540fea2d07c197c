/*
 * Collects the parts of one content entry under a fixed index. Every list and map starts empty,
 * and media, the only non-final field, stays null until assigned.
 */
package app.message.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

public final class ContentBuilder {

   public final int index;
   public final ArrayList items;
   public final ArrayList actions;
   public final ArrayList buttons;
   public final HashMap params;
   public final HashMap extras;
   public final EnumMap transitions;
   public final ArrayList children;
   public MediaParams media;
   // Opaque black
   public final int color;

   public ContentBuilder(int index) {
      this.index = index;
      this.items = new ArrayList();
      this.actions = new ArrayList();
      this.buttons = new ArrayList();
      this.params = new HashMap();
      this.extras = new HashMap();
      // Keyed by VisibilityState, so entries iterate in the enum's declaration order.
      this.transitions = new EnumMap(VisibilityState.class);
      this.children = new ArrayList();
      this.color = -16777216;
   }
}
