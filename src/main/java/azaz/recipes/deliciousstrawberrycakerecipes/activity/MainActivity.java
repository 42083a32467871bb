/*
 * Hosts the main screen: a toolbar, a navigation drawer and a container whose fragment is swapped
 * when drawer items are chosen. onCreate builds the screen fragments once and shows the home
 * categories screen. Drawer selections arrive in onDrawerItemSelected, which sends main items to
 * fragment swaps, support items to rating or invite actions, and suggested apps to the store. At
 * start-up it checks for an App Invites deep link, which it only logs, and it keeps a static
 * reference to the latest created instance for other code.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import azaz.recipes.deliciousstrawberrycakerecipes.R;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.DrawerItem;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.Main_DrawerItem;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.SuggestedApp_DrawerItem;
import azaz.recipes.deliciousstrawberrycakerecipes.utils.AppRater;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener{

    public static final String TAG = MainActivity.class.getSimpleName();
    public RecipeListFragment favListFragment;
    private Toolbar mToolbar;

    private FragmentDrawer drawerFragment;
    /**
     * Static handle to the last activity that ran onCreate; getInstance returns null before the
     * first onCreate.
     */
    private static MainActivity mInstance;

    public static synchronized MainActivity getInstance() {
        return mInstance;
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Runs on every onCreate, including when the activity is recreated.
    AppRater.app_launched(this);
    mInstance = this;
    handleGoogleDeeplink();
    mToolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(mToolbar);
    // setSupportActionBar must run first, so that getSupportActionBar here and in replaceFragment
    // has the toolbar to return.
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // Navigation Drawer
    drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
    drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
    drawerFragment.setDrawerListener(this);

    // Fragments are built once and reused, so each screen keeps one instance across drawer
    // switches; displayViewFor and onBackPressed rely on these fields being set.
    categoriesFragment = new CategoriesFragment();
    favListFragment = new RecipeListFragment();
    // The same fragment class serves favorites, switched by this flag before it is ever shown.
    favListFragment.isFavoriteFragment = true;
    settingsFragment = new SettingsFragment();
    shopingListFragment = new ShoppingListFragment();
    // display the first navigation drawer view on app launch
    displayViewFor(new Main_DrawerItem(getString(R.string.nav_item_home), R.mipmap.ic_launcher));
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back closes the drawer if its fragment reports visible, otherwise returns to categories from
    // any other screen, and only exits from categories.
    if (drawerFragment.isVisible()) {
      drawerFragment.mDrawerLayout.closeDrawers();
    } else if (!categoriesFragment.isVisible()) {
        replaceFragment(categoriesFragment, getString(R.string.app_name));
    } else {
      finish();
    }
  }

  GoogleApiClient mGoogleApiClient;

  public void handleGoogleDeeplink() {
    // Create an auto-managed GoogleApiClient with access to App Invites.
    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .enableAutoManage(this, null)
        .addApi(AppInvite.API)
        .build();

    // Check if this app was launched from a deep link. Setting autoLaunchDeepLink to true
    // would automatically launch the deep link if one is found.
    boolean autoLaunchDeepLink = false;
    // With autoLaunchDeepLink false no intent is started; the callback only logs what it finds.
    AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, autoLaunchDeepLink)
        .setResultCallback(
            new ResultCallback<AppInviteInvitationResult>() {
              @Override
              public void onResult(@NonNull AppInviteInvitationResult result) {
                if (result.getStatus().isSuccess()) {
                  // Extract deep link from Intent
                  Intent intent = result.getInvitationIntent();

                  String deepLink = AppInviteReferral.getDeepLink(intent);

                  Log.d(TAG, "DeepLink detected: " + deepLink);



                } else {
                  Log.d(TAG, "getInvitation: no deep link found.");
                }
              }
            });
  }

  @Override
  public void onDrawerItemSelected(FragmentDrawer.DrawerItemType itemType, DrawerItem item) {
    // Each cast assumes the item class matches itemType; a mismatch throws ClassCastException, and
    // item types without a case are ignored.
    switch (itemType) {
      case Main:
        displayViewFor((Main_DrawerItem) item);
        break;
      case Support:
        handleSupportItem((Main_DrawerItem) item);
        break;
      case SuggestedApp:
        handleSuggestedAppTap((SuggestedApp_DrawerItem) item);
        break;
    }
  }

  private void handleSupportItem(Main_DrawerItem item) {
    // Items are matched by their displayed, localized title, ignoring case.
    if (item.title.equalsIgnoreCase(getString(R.string.nav_item_support_stars))) {
      showAppStoreAppWithPackage(getPackageName());
    } else if (item.title.equalsIgnoreCase(getString(R.string.nav_item_support_invite))) {
      // some action to invite a friend.
        Intent intent = new Intent(this,InviteFriendsActivity.class);
        startActivity(intent);
    }

  }

  private void handleSuggestedAppTap(SuggestedApp_DrawerItem item) {
    showAppStoreAppWithPackage(item.appID);
  }

  public void showAppStoreAppWithPackage(String packageID) {
    try {
      // Tries the store app's market scheme first; if no app handles it, ActivityNotFoundException
      // falls back to the web store page for the same package id.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageID)));
    } catch (ActivityNotFoundException anfe) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageID)));
    }
  }

  private CategoriesFragment categoriesFragment;
  private Fragment settingsFragment;
  private Fragment shopingListFragment;
  private void displayViewFor(Main_DrawerItem item) {
    // Premium starts PremiumActivity without returning; the chain below then replaces the fragment
    // only if the title also matches one of its entries.
    if(item.title.equalsIgnoreCase(getString(R.string.go_premium)) ) {
        Intent intent = new Intent(this,PremiumActivity.class);
        startActivity(intent);
    }
    Fragment fragment = null;
    String title = "";
    // These checks are case-sensitive, unlike the premium and support checks.
    if (item.title.equals(getString(R.string.nav_item_home))) {
      fragment = categoriesFragment;
      title = getString(R.string.app_name);
    } else if (item.title.equals(getString(R.string.nav_item_favorites))) {
      fragment = favListFragment;
      title = item.title;
    } else if (item.title.equals(getString(R.string.nav_item_settings))) {
      fragment = settingsFragment;
      title = item.title;
    }else if (item.title.equals(getString(R.string.shopping_list))) {
      fragment = shopingListFragment;
      title = item.title;
    }

    // check if fragment is not null
    if (fragment != null) {
      replaceFragment(fragment, title);
    }
  }

  public void replaceFragment(Fragment fragment , String title) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // Animations apply only to operations added after this call, so it must come before replace.
      fragmentTransaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
      fragmentTransaction.replace(R.id.container_body, fragment);
      // commit schedules the swap for later, while the title changes at once; commit throws
      // IllegalStateException if called after the activity state is saved.
      fragmentTransaction.commit();
      getSupportActionBar().setTitle(title);
  }

}
