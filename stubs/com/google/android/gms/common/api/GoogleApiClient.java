// Stand-in for Google Play services' GoogleApiClient (served only on AndroidX): connects to nothing.
package com.google.android.gms.common.api;

import android.support.v4.app.FragmentActivity;

public class GoogleApiClient {

  public static class Builder {
    public Builder(FragmentActivity activity) {
    }

    public Builder enableAutoManage(FragmentActivity activity, Object unresolvedConnectionFailedListener) {
      return this;
    }

    public Builder addApi(Object api) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient();
    }
  }
}
