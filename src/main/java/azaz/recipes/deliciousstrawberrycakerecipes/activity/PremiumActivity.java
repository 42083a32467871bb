/*
 * Shows the subscription offer screen with monthly and yearly buttons, priced from the
 * application-wide SKU details when they are loaded. Each button starts a subscription through the
 * shared billing processor held by MyApplication. The purchase result comes back through
 * onActivityResult, which hands it to that processor and closes the screen once the processor
 * claims it.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import azaz.recipes.deliciousstrawberrycakerecipes.MyApplication;
import azaz.recipes.deliciousstrawberrycakerecipes.MyConstants;
import azaz.recipes.deliciousstrawberrycakerecipes.R;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

public class PremiumActivity extends Activity
{
    private final String TAG = "Billing";
    BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_premium);

        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        /*Set Price*/
        SkuDetails mDetails = MyApplication.getInstance().monthlySubsDetails;
        SkuDetails yDetails = MyApplication.getInstance().yearlySubsDetails;
        Button monthButton = (Button) findViewById(R.id.monthButton);
        // The SKU details may not be loaded yet; the button then shows fixed fallback text instead
        // of the store price.
        if (mDetails != null)
        {
            monthButton.setText(mDetails.priceText + "/month");
        } else
        {
            monthButton.setText("$0.99/month");
        }
        monthButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passing this activity as the host sends the purchase result back to
                // onActivityResult below.
                MyApplication.getInstance().billingProcessor.subscribe(PremiumActivity.this, MyConstants.MONTHLY_SUB_ID);
            }
        });
        Button yearButton = (Button) findViewById(R.id.yearButton);
        if (yDetails != null)
        {
            yearButton.setText(yDetails.priceText + "/year");
        } else
        {
            yearButton.setText("$9.99/year");
        }
        yearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MyApplication.getInstance().billingProcessor.subscribe(PremiumActivity.this, MyConstants.YEARLY_SUB_ID);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A true return means the processor recognised the request code, and the screen then
        // closes whatever the purchase outcome; other results go to the default handling.
        if (!MyApplication.getInstance().billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
        else finish();
    }
}
