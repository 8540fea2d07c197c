/*
 * Names four content phases as plain constants with no data.
 */
package app.message.model;

public enum ContentPhase {

   DocumentStart,
   DocumentEnd,
   InlineTag,
   Runtime;

   private ContentPhase() {
   }
}
