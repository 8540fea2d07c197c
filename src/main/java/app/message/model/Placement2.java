/*
 * Names six placements: three along the top and three along the bottom.
 */
package app.message.model;

public enum Placement2 {

    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT;

   private Placement2() {
   }

}
