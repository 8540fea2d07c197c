/*
 * Holds the title, subtitle and action list of a privacy sheet as a value object whose equality,
 * hash and text form all use these three fields.
 */
package app.message.model;

import java.util.ArrayList;
import app.suspend.tasks.KeyBuilder;

public final class PrivacySheetParams {

   public final String title;
   public final String subtitle;
   public final ArrayList actions;

   public PrivacySheetParams(String title, String subtitle, ArrayList actions) {
      this.title = title;
      this.subtitle = subtitle;
      this.actions = actions;
   }


   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof PrivacySheetParams) {
            PrivacySheetParams params = (PrivacySheetParams)other;
            // Each field is compared with equals, so two sheets whose action lists hold equal
            // elements are equal even when the lists are different objects.
            if(this.title.equals(params.title) && this.subtitle.equals(params.subtitle) && this.actions.equals(params.actions)) {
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
       return this.actions.hashCode() + KeyBuilder.combineHash(this.title.hashCode() * 31, 31, this.subtitle);
    }

   @Override
   public String toString() {
      return "PrivacySheetParams(title=" + this.title + ", subtitle=" + this.subtitle + ", actions=" + this.actions + ")";
   }
}
