/*
 * Counts launches in private preferences. Once both the launch count and the days since the first
 * recorded launch reach MyConstants' thresholds, it shows a three-button rating dialog on the
 * given activity. When the dont-show flag is set, every later call returns before counting.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import azaz.recipes.deliciousstrawberrycakerecipes.MyConstants;
import azaz.recipes.deliciousstrawberrycakerecipes.R;
import azaz.recipes.deliciousstrawberrycakerecipes.activity.MainActivity;

/**
 * Counts the launches; once MyConstants' two thresholds are met, asks the user to rate the app.
 */
public class AppRater {

  private static final String PREFS_NAME = "apprater";
  private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
  private static final String KEY_LAUNCH_COUNT = "launch_count";
  private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

  public static void app_launched(final MainActivity activity) {
    final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, 0);
    if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
      return;
    }
    // Counts this launch too, so the very first call stores 1.
    long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
    long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
    // Zero means no first launch was stored yet, so this launch becomes the first.
    if (firstLaunch == 0) {
      firstLaunch = System.currentTimeMillis();
    }
    prefs.edit().putLong(KEY_LAUNCH_COUNT, launchCount).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

    // The 24L keeps the product long, since in int it would overflow past about 24.8 days. With
    // thresholds of 7 launches and 2 days, for example, the 7th launch prompts only once
    // 172,800,000 ms have passed since the first.
    if (launchCount >= MyConstants.LAUNCHES_UNTIL_PROMPT
        && System.currentTimeMillis() >= firstLaunch + MyConstants.DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
      // Rate and No, thanks both end the prompt for good; Later only closes it.
      DialogInterface.OnClickListener never = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
          if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.showAppStoreAppWithPackage(activity.getPackageName());
          }
        }
      };
      new AlertDialog.Builder(activity)
          .setTitle(R.string.app_name)
          .setMessage(R.string.rate_message)
          .setPositiveButton(R.string.rate, never)
          .setNeutralButton(R.string.later, null)
          .setNegativeButton(R.string.no_thanks, never)
          .show();
    }
  }
}
