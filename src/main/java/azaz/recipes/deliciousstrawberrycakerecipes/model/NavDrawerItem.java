/*
 * Plain public-field models for drawer rows: a base type with a title, one subtype that adds an
 * icon resource ID, and another that adds a store app ID.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.model;

/**
 * The rows of the navigation drawer.
 */
public class NavDrawerItem {

  public static class DrawerItem {
    public String title;

    public DrawerItem(String title) {
      this.title = title;
    }

    @Override
    public String toString() {
      return title;
    }
  }

  public static class Main_DrawerItem extends DrawerItem {
    public int icon;

    public Main_DrawerItem(String title, int icon) {
      super(title);
      this.icon = icon;
    }
  }

  public static class SuggestedApp_DrawerItem extends DrawerItem {
    public String appID;

    public SuggestedApp_DrawerItem(String title, String appID) {
      super(title);
      this.appID = appID;
    }
  }
}
