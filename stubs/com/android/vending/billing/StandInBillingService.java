/*
 * Stand-in for Google Play's billing service, which can't run here. It answers unpaid: nothing is
 * owned, only the products its creator priced have details, and no purchase flow comes back paid.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StandInBillingService extends IInAppBillingService.Stub {
  private static final int OK = 0;
  private static final int ITEM_NOT_OWNED = 8;
  private final Context context;
  private final Map<String, String> prices;

  public StandInBillingService(Context context, Map<String, String> prices) {
    this.context = context;
    this.prices = prices;
  }

  private static Bundle response(int code) {
    Bundle bundle = new Bundle();
    bundle.putInt("RESPONSE_CODE", code);
    return bundle;
  }

  public int isBillingSupported(int apiVersion, String packageName, String type) {
    return OK;
  }

  public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extras) {
    return OK;
  }

  public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
    ArrayList<String> details = new ArrayList<>();
    for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
      if (prices.containsKey(id)) {
        // Each detail holds only productId, type and price, unlike Google Play's billing service,
        // whose entries also carry title, description, price micros and currency.
        details.add(String.format("{\"productId\":\"%s\",\"type\":\"%s\",\"price\":\"%s\"}", id, type, prices.get(id)));
      }
    }
    Bundle bundle = response(OK);
    bundle.putStringArrayList("DETAILS_LIST", details);
    return bundle;
  }

  public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
    Intent purchaseFlow = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku).putExtra("type", type);
    Bundle bundle = response(OK);
    bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sku.hashCode(), purchaseFlow, PendingIntent.FLAG_IMMUTABLE));
    return bundle;
  }

  public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String payload,
      Bundle extras) {
    return getBuyIntent(apiVersion, packageName, sku, type, payload);
  }

  public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku,
      String type, String payload) {
    return response(ITEM_NOT_OWNED);
  }

  /**
   * Answers OK with no item lists, unlike Google Play's billing service, which also returns the
   * owned items, their data and their signatures.
   */
  public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
    return response(OK);
  }

  public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
      Bundle extras) {
    return response(OK);
  }

  public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
    return ITEM_NOT_OWNED;
  }

  public int stub(int apiVersion, String packageName, String type) {
    return OK;
  }
}
