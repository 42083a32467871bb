/*
 * Drives the app under Robolectric through its real launch path: it opens the drawer from the
 * toolbar, taps rows by title, and checks the body fragment, the action bar title, the started
 * intents and the rate dialog. Time moves only when a helper idles the paused main looper. Billing
 * answers come from a local service bound in place of the store's.
 */
package azaz.recipes.deliciousstrawberrycakerecipes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;

import com.android.vending.billing.StandInBillingService;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import azaz.recipes.deliciousstrawberrycakerecipes.activity.*;

// AppRater's clock is Robolectric's only where its package is instrumented.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "azaz.recipes.deliciousstrawberrycakerecipes.utils")
public class AppTest {
  /**
   * JUnit builds a new instance per test, so each test starts with a fresh MainActivity.
   */
  MyApplication app = MyApplication.getInstance();
  MainActivity activity = Robolectric.setupActivity(MainActivity.class);
  DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

  /**
   * Ten steps of 100 ms move the clock one second. Calling computeScroll after each step lets the
   * DrawerLayout finish its open or close animation.
   */
  void settle() {
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      drawer.computeScroll();
    }
  }

  /**
   * Clicks the toolbar's child at index 1, which these tests use as the drawer toggle.
   */
  void openDrawer() {
    ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(1).performClick();
    settle();
  }

  void tap(String title) {
    openDrawer();
    ListView list = (ListView) activity.findViewById(R.id.fragment_navigation_drawer);
    for (int i = 0; i < list.getCount(); i++) {
      // Child i is the row's view only while every row is on screen, and every row with a matching
      // title is clicked.
      if (list.getItemAtPosition(i).toString().equals(title)) list.performItemClick(list.getChildAt(i), i, i);
    }
    settle();
  }

  void tap(int titleId) {
    tap(activity.getString(titleId));
  }

  Object screen() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
  }

  /**
   * Pops the oldest unread intent started in the app, so each call consumes one.
   */
  Intent started() {
    return shadowOf(app).getNextStartedActivity();
  }

  String title() {
    return activity.getSupportActionBar().getTitle().toString();
  }

  @Test
  public void launchShowsCategoriesUnderAppName() {
    assertNotNull(app.billingProcessor);
    assertEquals(activity.getString(R.string.app_name), title());
    assertTrue(screen() instanceof CategoriesFragment);
  }

  @Test
  public void deepLinkIsLoggedOnlyWhenTheLaunchCarriesOne() {
    // The field's launch carries no data, so its first log line under MainActivity's tag is the
    // no-link message.
    assertEquals("getInvitation: no deep link found.", ShadowLog.getLogsForTag(MainActivity.TAG).get(0).msg);
    ShadowLog.clear();
    // Here getInvitation reads the launch intent's data as the deep link, so this URI is what gets
    // logged.
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/x"))).setup();
    assertEquals("DeepLink detected: https://links.example/x", ShadowLog.getLogsForTag(MainActivity.TAG).get(0).msg);
  }

  @Test
  public void drawerRowsSwapScreensAndBackReturnsToCategories() {
    tap(R.string.nav_item_favorites);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    assertTrue(((RecipeListFragment) screen()).isFavoriteFragment);
    assertEquals("Favorites", title());
    tap(R.string.nav_item_settings);
    assertTrue(screen() instanceof SettingsFragment);
    tap(R.string.shopping_list);
    assertTrue(screen() instanceof ShoppingListFragment);
    // Back from the shopping list lands on categories, not on the settings screen shown before it.
    activity.onBackPressed();
    settle();
    assertTrue(screen() instanceof CategoriesFragment);
    assertEquals(activity.getString(R.string.app_name), title());
    tap(R.string.shopping_list);
    tap(R.string.nav_item_home);
    assertTrue(screen() instanceof CategoriesFragment);
  }

  @Test
  public void backClosesTheDrawerThenLeavesFromCategories() {
    openDrawer();
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    activity.onBackPressed();
    settle();
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void rateAndSuggestedAppsOpenTheirStorePages() {
    tap(R.string.nav_item_support_stars);
    assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
    tap("Cookie Recipes");
    assertEquals("market://details?id=com.example.cookierecipes", started().getDataString());
  }

  @Test
  public void inviteRowSharesTheDeepLink() {
    tap(R.string.nav_item_support_invite);
    // Robolectric records started intents without launching them, so the invite activity is built
    // from the recorded one. Its chooser is then the next started intent, with the share inside
    // EXTRA_INTENT.
    Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class, started()).setup().get();
    Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(MyConstants.firebase_invitation_deep_link));
    assertTrue(invite.isFinishing());
  }

  PremiumActivity openPremium() {
    tap(R.string.go_premium);
    return Robolectric.buildActivity(PremiumActivity.class, started()).setup().get();
  }

  PremiumActivity openPremiumWithStore() {
    HashMap<String, String> prices = new HashMap<>();
    prices.put(MyConstants.MONTHLY_SUB_ID, "$1.49");
    prices.put(MyConstants.YEARLY_SUB_ID, "$12.99");
    // Binding to the billing BIND intent now reaches a service that prices only these two
    // subscriptions.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
        new ComponentName("com.android.vending", "Billing"), new StandInBillingService(app, prices));
    // Makes every AsyncTask run on the calling thread at once.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    app.billingProcessor.initialize();
    // Idling delivers the binding and billing callbacks, so both listings are fetched before the
    // premium screen opens.
    shadowOf(Looper.getMainLooper()).idle();
    return openPremium();
  }

  String text(Activity premium, int buttonId) {
    return ((Button) premium.findViewById(buttonId)).getText().toString();
  }

  @Test
  public void premiumPricesComeFromTheStoreElseDefaultsAndCloseCloses() {
    PremiumActivity premium = openPremium();
    assertEquals("$0.99/month", text(premium, R.id.monthButton));
    assertEquals("$9.99/year", text(premium, R.id.yearButton));
    premium.findViewById(R.id.close_button).performClick();
    assertTrue(premium.isFinishing());
    premium = openPremiumWithStore();
    assertEquals("$1.49/month", text(premium, R.id.monthButton));
    assertEquals("$12.99/year", text(premium, R.id.yearButton));
  }

  @Test
  public void subscribingStartsTheBuyFlowAndItsResultClosesTheScreen() {
    PremiumActivity premium = openPremiumWithStore();
    ShadowActivity shadow = shadowOf(premium);
    for (int button : new int[] {R.id.yearButton, R.id.monthButton}) {
      premium.findViewById(button).performClick();
      // The send call fires the buy request's PendingIntent, which starts the purchase-flow intent
      // read just below.
      shadow.getLastIntentSenderRequest().send();
      Intent flow = started();
      assertEquals(button == R.id.yearButton ? MyConstants.YEARLY_SUB_ID : MyConstants.MONTHLY_SUB_ID, flow.getStringExtra("sku"));
      assertEquals("subs", flow.getStringExtra("type"));
    }
    // A result under request code 1 leaves the screen open. A result under the last buy request's
    // code closes it, even when canceled.
    shadow.callOnActivityResult(1, Activity.RESULT_OK, null);
    assertFalse(premium.isFinishing());
    shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, new Intent());
    assertTrue(premium.isFinishing());
  }

  // The launch of the field above is the first.
  AlertDialog launch(int times) {
    // Clears earlier dialogs, so a null result means these launches showed none.
    ShadowAlertDialog.reset();
    for (int i = 0; i < times; i++) Robolectric.setupActivity(MainActivity.class);
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  void twoDaysPass() {
    // Robolectric's clock, which AppRater reads, jumps forward two days.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
  }

  @Test
  public void seventhLaunchTwoDaysAfterTheFirstAsksToRateAndRateOpensTheStore() {
    // Trace: the field's launch is 1. After two days, launches 2 to 6 stay silent and launch 7
    // prompts. Rate sets the flag, so launch 8 shows nothing even two days later.
    twoDaysPass();
    assertNull(launch(5));
    AlertDialog dialog = launch(1);
    assertTrue(dialog.isShowing());
    click(dialog, DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
    twoDaysPass();
    assertNull(launch(1));
  }

  @Test
  public void noRatePromptOnTheFirstDayThenLaterAsksAgainAndNoThanksEndsIt() {
    // Launches 2 to 7 on day one stay silent even though the count reaches the threshold. After
    // two days, launch 8 prompts, Later lets launch 9 prompt, and No thanks silences launch 10.
    assertNull(launch(6));
    twoDaysPass();
    click(launch(1), DialogInterface.BUTTON_NEUTRAL);
    click(launch(1), DialogInterface.BUTTON_NEGATIVE);
    assertNull(launch(1));
  }
}
