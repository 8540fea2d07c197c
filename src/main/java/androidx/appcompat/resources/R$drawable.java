/*
 * Holds one int constant naming a drawable; its private constructor prevents instances.
 */
package androidx.appcompat.resources;

public final class R$drawable {
  public static final int abc_vector_test = 2131230848;
  
  private R$drawable() {}
}
