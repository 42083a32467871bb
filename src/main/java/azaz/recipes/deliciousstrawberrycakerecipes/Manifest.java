/*
 * Declares the custom permission name string used by the app's cloud message handling.
 */
package azaz.recipes.deliciousstrawberrycakerecipes;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="azaz.recipes.deliciousstrawberrycakerecipes.permission.C2D_MESSAGE";
  }
}
