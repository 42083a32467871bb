// Stand-in for Google Play services' AppInviteReferral: the deep link is the intent's data.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral {
  public static String getDeepLink(Intent intent) {
    return intent.getDataString();
  }
}
