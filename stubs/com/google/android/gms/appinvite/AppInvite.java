// Stand-in for Google Play services' App Invite: an invitation is the launch intent's link (data).
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class AppInvite {
  public static final Object API = new Object();

  public static class AppInviteApi {
    public static PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client,
        Activity activity, boolean autoLaunchDeepLink) {
      Intent intent = activity.getIntent();
      return new PendingResult<>(new AppInviteInvitationResult(intent.getData() != null ? intent : null));
    }
  }
}
