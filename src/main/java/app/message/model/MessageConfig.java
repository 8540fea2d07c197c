/*
 * Gathers the settings of one message and stores the given references unchanged. The full
 * constructor also derives a lower-cased name and a display label. The short constructor fills the
 * remaining fields from a bit mask and fresh empty maps.
 */
package app.message.model;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import images.ImageSpec;
import triggers.Trigger;

public final class MessageConfig {

   public final MessageOrigin origin;
   public final Trigger trigger;
   public final String title;
   public final String subtitle;
   public final MessageLayout layout;
   public final EventDispatchTask style;
   public final Map extras;
   /**
    * Per-state timing map; the short constructor supplies an empty EnumMap keyed by
    * VisibilityState.
    */
   public final AbstractMap<VisibilityState, TransitionParams> timings;
   public final ImageSpec image;
   public final List actions;
   public final CloseButton closeButton;
   public final List buttons;
   public final String normalizedName;
   public final String displayLabel;

   public MessageConfig(MessageOrigin origin, String name, Trigger trigger, String title, String subtitle, String label, MessageLayout layout, EventDispatchTask style, Map extras, AbstractMap timings, ImageSpec image, ArrayList actions, CloseButton closeButton, ArrayList buttons) {
      this.origin = origin;
      this.trigger = trigger;
      this.title = title;
      this.subtitle = subtitle;
      this.layout = layout;
      this.style = style;
      this.extras = extras;
      this.timings = timings;
      this.image = image;
      this.actions = actions;
      this.closeButton = closeButton;
      this.buttons = buttons;
      Locale locale = Locale.ENGLISH;
      // Lower-cases the name with the English locale
      this.normalizedName = com.google.android.gms.measurement.internal.a_2.i(locale, "ENGLISH", name, locale,
            "this as java.lang.String).toLowerCase(locale)");
      // A null label falls back to the title, which may itself be null.
      if(label != null) {
         this.displayLabel = label;
      } else {
         this.displayLabel = title;
      }
   }

   // Bit 4 drops the trigger; "close" is used as subtitle unless bit 16 is set
   public MessageConfig(MessageOrigin origin, String name, Trigger trigger, MessageLayout layout, EventDispatchTask style, int defaults) {
      // With defaults 0 the trigger is kept and the subtitle is "close"; with defaults 20 (4 plus
      // 16) both are null. Title, label, image, actions, close button and buttons are always null
      // here, so displayLabel ends up null as well.
      this(origin, name, (defaults & 4) != 0?null:trigger, null, (defaults & 16) == 0?"close":null, null, layout, style, new HashMap(), new EnumMap(VisibilityState.class), null, null, null, null);
   }
}
