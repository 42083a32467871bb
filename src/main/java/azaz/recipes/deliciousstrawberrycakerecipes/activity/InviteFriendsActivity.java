/*
 * Has no screen of its own. On creation it opens the system chooser for a plain-text share of the
 * app name and the invitation deep link, then finishes at once so nothing stays behind the
 * chooser.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import azaz.recipes.deliciousstrawberrycakerecipes.MyConstants;
import azaz.recipes.deliciousstrawberrycakerecipes.R;

/**
 * Invites a friend: shares an invitation that holds the app's deep link, then closes.
 */
public class InviteFriendsActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent invitation = new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + ": " + MyConstants.firebase_invitation_deep_link);
    startActivity(Intent.createChooser(invitation, getString(R.string.nav_item_support_invite)));
    finish();
  }
}
