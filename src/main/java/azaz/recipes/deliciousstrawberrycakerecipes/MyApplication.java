/*
 * Creates the app-wide BillingProcessor when the process starts and acts as its callback handler.
 * Once billing initializes, it stores the store listings of the monthly and yearly subscriptions
 * in public fields for other code to read. The instance sits in a static field, so getInstance
 * returns null until onCreate has run.
 */
package azaz.recipes.deliciousstrawberrycakerecipes;

import android.app.Application;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Holds the app-wide billing processor and the store's details of the two subscriptions.
 */
public class MyApplication extends Application implements BillingProcessor.IBillingHandler {

  private static final String TAG = "Billing";
  private static MyApplication mInstance;
  public BillingProcessor billingProcessor;
  public SkuDetails monthlySubsDetails;
  public SkuDetails yearlySubsDetails;

  public static synchronized MyApplication getInstance() {
    return mInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mInstance = this;
    billingProcessor = new BillingProcessor(this, MyConstants.my_app_base64_string, this);
  }

  @Override
  public void onBillingInitialized() {
    // Both listings stay null until this callback runs, so any code that reads them must allow for
    // null.
    monthlySubsDetails = billingProcessor.getSubscriptionListingDetails(MyConstants.MONTHLY_SUB_ID);
    yearlySubsDetails = billingProcessor.getSubscriptionListingDetails(MyConstants.YEARLY_SUB_ID);
  }

  @Override
  public void onProductPurchased(String productId, TransactionDetails details) {
    Log.d(TAG, "Purchased " + productId);
  }

  @Override
  public void onPurchaseHistoryRestored() {
  }

  @Override
  public void onBillingError(int errorCode, Throwable error) {
    Log.e(TAG, "Billing error " + errorCode, error);
  }
}
