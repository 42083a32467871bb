/*
 * Holds shared values for the app: ad click thresholds, preference and intent key names, remote
 * base addresses, subscription product ids, transition names and rating prompt thresholds. Every
 * member is static, so callers read the values through the class and never create an instance. The
 * two subscription ids are what PremiumActivity passes to the billing processor's subscribe call.
 * The nested site and size names match the folder parts of the image base addresses.
 */
package azaz.recipes.deliciousstrawberrycakerecipes;

import android.view.animation.AccelerateDecelerateInterpolator;

public class MyConstants {
  /**
   * Click thresholds per screen: 6 for recipe details and 5 for recipe lists.
   */
  public static final int NUMBER_OF_CLICKS_BEFORE_INTERSTITIAL_SHOWN_For_RECIPE_DETAIL = 6;
  public static final int NUMBER_OF_CLICKS_BEFORE_INTERSTITIAL_SHOWN_For_RECIPE_LIST = 5;
  public static final String RecipeDetailAppearCountKey = "RecipeDetailAppearCountKey";
  public static final String RecipeListAppearCountKey = "RecipeListAppearCountKey";
  public static final String PURCHASE_SUCCESS_NOTIFICATION = "PURCHASE_SUCCESS_NOTIFICATION";

  /**
   * Some stored key strings differ from the constant names (KEY_POSITION is "position"), so code
   * must use the constants instead of retyping the names.
   */
  public static final String KEY_ID = "KEY_ID";
  public static final String KEY_POSITION = "position";
  public static final String KEY_SELECTED_RECIPE_STRING = "KEY_SELECTED_RECIPE_STRING";
  public static final String KEY_ISFAVORITE = "isfavorite";
  public static final String KEY_SUGGESTIONS_TIME = "seggestionsTimeKey";
  public static final String KEY_SUGGESTIONS_ENTRIES_JSON = "suggestionEntries";

  public static final String storeSeparator = "..";
  public static final String default_store = "play";
  public static final String developer_name = "Sample Developer";
  public static final String developer_email = "developer@mail.example";
  public static final String admob_app_id = "ca-app-pub-0000000000000000~0000000000";
  public static final String admob_interstitial_details_id = "ca-app-pub-0000000000000000/0000000000";
  public static final String admob_interstitial_recipes_id = "ca-app-pub-0000000000000000/0000000000";

  public static final String VIEW_INFO_EXTRA = "VIEW_INFO_EXTRA";
  public static final String view_w = "view_w";
  public static final String view_x = "view_x";
  public static final String view_y = "view_y";
  public static final int DEFAULT_DURATION = 100;
  public static final String view_h = "view_h";

  public static class sites
  {
    /**
     * Site names matching the "allrecipes" and "cookpad" folder segments of the base addresses
     * below.
     */
    public static String allrecipes = "allrecipes";
    public static String cookpad = "cookpad";
  }

  /**
   * One instance, created when the class first loads and shared by every caller of this constant.
   */
  public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

  public static class images_sizes
  {
    /**
     * Size names matching the "thumbs" and "full" endings of the base addresses below.
     */
    public static String thumbs = "thumbs";
    public static String full = "full";
  }

  public static final String cookpad_icons_thumbs_base_address = "https://files.example/WallsForApps/recipes/cookpad/icons???_thumbs/";
  public static final String cookpad_icons_full_base_address = "https://files.example/WallsForApps/recipes/cookpad/icons???_full/";
  public static final String allrecipes_thumbs_base_address = "https://files.example/WallsForApps/recipes/allrecipes/thumbs/";
  public static final String allrecipes_full_base_address = "https://files.example/WallsForApps/recipes/allrecipes/full/";

  public static final String singleRecipePHP = "http://files.example/utils/recipes/get_recipe.php";

  public static final String suggestionsPHP = "http://files.example/AppsRelated/android/get_suggestions_in_json.php";

  /**
   * Subscription product ids that PremiumActivity passes to the billing processor's subscribe
   * call.
   */
  public static final String MONTHLY_SUB_ID = "azaz.recipes.deliciousstrawberrycakerecipes.monthly";
  public static final String YEARLY_SUB_ID = "azaz.recipes.deliciousstrawberrycakerecipes.yearly";
  public static final String my_app_base64_string = "";

  /**
   * Counted in minutes, so 24 * 60 gives 1440 minutes, one day between suggestion requests.
   */
  public static final int MINUTES_BETWEEN_SUGGESTIONS_REQUEST = 24 * 60 /*1 day*/;

  /**
   * Shared-element transition names; both ends of a transition must use the same string for
   * Android to pair the views.
   */
  public static final String transition_name_icon = "iconTransition";
  public static final String transition_name_category = "categoryTransition";
  public static final String transition_name_title = "titleTransition";
  public static final String transition_name_servings = "servingsTransition";

  public static final String Notification_SuggestionEntriesUpdatedInPreferences = "Notification_SuggestionEntriesUpdatedInPreferences";
  public static final String key_fav = "Favorites";
  public static final String key_shopping_list = "ShoppingList";
  public static final String favoriteFileName = "favorite.json";
  public static final String firebase_invitation_deep_link = "https://links.example/";
  public static final String invitation_custom_image = "https://drive.google.com/open?id=YOUR_IMAGE_ID";

  /*Rating*/
  public static final int DAYS_UNTIL_PROMPT = 2;
  /**
   * Rating prompt thresholds: 7 launches, alongside the 2 days in DAYS_UNTIL_PROMPT.
   */
  public static final int LAUNCHES_UNTIL_PROMPT = 7;


}
