/*
 * Holds one message action: a type code checked on construction, a title, a data string and an
 * optional bitmap. Equality and hashing both use type, title and data only, so two items that
 * differ just in image are equal and share a hash.
 */
package app.message.model;

import android.graphics.Bitmap;
import app.callbacks.IntEnums;
import app.suspend.tasks.KeyBuilder;
import checks.EnumChecks;
import text.BuilderUtils;

public final class ActionItem {

   public final int type;
   public final String title;
   public final String data;
   public final Bitmap image;

   public ActionItem(int type, String title, String data, Bitmap image) {
      EnumChecks.checkValue(type, "type");
      this.type = type;
      this.title = title;
      this.data = data;
      this.image = image;
   }


   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ActionItem) {
            ActionItem item = (ActionItem)other;
            if(this.type == item.type && this.title.equals(item.title) && this.data.equals(item.data)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // The data hash is added to a value combined from the type's ordinal times 31 and the title,
      // so the image never affects the result.
      return this.data.hashCode() + KeyBuilder.combineHash(IntEnums.ordinal(this.type) * 31, 31, this.title);
   }


   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Action(type=");
      int type = this.type;
      String typeName;
      // Only codes 1 and 2 have names, and any other code prints as the text null: type 3 gives
      // Action(type=null, title=..., data=...).
      if(type != 1) {
         if(type != 2) {
            typeName = "null";
         } else {
            typeName = "COPY_TO_CLIPBOARD";
         }
      } else {
         typeName = "REDIRECT";
      }

      builder.append(typeName);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", data=");
      return BuilderUtils.appendAndClose(builder, this.data, ')');
   }
}
