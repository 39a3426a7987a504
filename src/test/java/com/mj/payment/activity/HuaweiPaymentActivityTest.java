package com.mj.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPaymentActivityTest {
    private static final int RQ_LAUNCH = 6666;

    private static ActivityController<HuaweiPaymentActivity> payment(String apkType, String orderCode) {
        Intent intent = new Intent()
                .putExtra("apkType", apkType)
                .putExtra("productName", "VIP")
                .putExtra("orderPrice", "6.99")
                .putExtra("orderCode", orderCode)
                .putExtra("productId", "vip_month");
        return Robolectric.buildActivity(HuaweiPaymentActivity.class, intent);
    }

    @After
    public void resetStore() {
        IapClient.reset();
    }

    @Test
    public void startShowsLoadingAndOpensThePaymentPage() {
        HuaweiPaymentActivity activity = payment("yey_yy", "order1").create().get();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RQ_LAUNCH, page.requestCode);
        assertEquals("vip_month", page.intent.getStringExtra("productId"));
        assertEquals("order1", page.intent.getStringExtra("developerPayload"));
    }
}
