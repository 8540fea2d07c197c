/*
 * Holds a mutable rectangle as four float edges plus a kind code, fixed on construction, that
 * picks the toString form. The default constructor uses kind 2, a plain copy uses 1 and a copy
 * given an extra byte uses 3. union clips the rectangle in place, and isEmpty then tells whether
 * any area is left.
 */
package app.message.model;

import format.FloatFormat;

public final class MutableRect {

   // Selects the text form used by toString
   public final int kind;
   public float left;
   public float top;
   public float right;
   public float bottom;

   public MutableRect() {
      this.kind = 2;
   }

   public MutableRect(float left, float top, float right, float bottom, int kind) {
      this.kind = kind;
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public MutableRect(MutableRect other) {
      this.kind = 1;
      this.left = other.left;
      this.top = other.top;
      this.right = other.right;
      this.bottom = other.bottom;
   }

   /**
    * The byte is never read; it only selects this overload, which marks the copy with kind 3.
    */
   public MutableRect(MutableRect other, byte marker) {
      this.kind = 3;
      this.left = other.left;
      this.top = other.top;
      this.right = other.right;
      this.bottom = other.bottom;
   }

   /**
    * Keeps the larger left and top and the smaller right and bottom, which is the overlap:
    * clipping (0,0,10,10) by (5,5,20,20) leaves (5,5,10,10).
    */
   public final void union(float left, float top, float right, float bottom) {
      this.left = Math.max(left, this.left);
      this.top = Math.max(top, this.top);
      this.right = Math.min(right, this.right);
      this.bottom = Math.min(bottom, this.bottom);
   }

    /**
     * Edges that meet or cross count as empty: clipping (0,0,10,10) by (20,0,30,10) gives left 20
     * and right 10.
     */
    public final boolean isEmpty() {
       return this.left >= this.right || this.top >= this.bottom;
    }

   /**
    * Both branches read the same edges, so every kind returns left plus right.
    */
   public final float horizontalSum() {
      float start;
      float end;
      switch(this.kind) {
         case 1:
            start = this.left;
            end = this.right;
            break;
         default:
            start = this.left;
            end = this.right;
            break;
      }
      return start + end;
   }

   public final float verticalSum() {
      float start;
      float end;
      switch(this.kind) {
         case 1:
            start = this.top;
            end = this.bottom;
            break;
         default:
            start = this.top;
            end = this.bottom;
            break;
      }
      return start + end;
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 1:
            return "[" + this.left + " " + this.top + " " + this.right + " " + this.bottom + "]";
         case 2:
            return "MutableRect(" + FloatFormat.format(this.left) + ", " + FloatFormat.format(this.top) + ", "
                  + FloatFormat.format(this.right) + ", " + FloatFormat.format(this.bottom) + ")";
         case 3:
            return "[" + this.left + " " + this.top + " " + this.right + " " + this.bottom + "]";
         default:
            return super.toString();
      }
   }
}
