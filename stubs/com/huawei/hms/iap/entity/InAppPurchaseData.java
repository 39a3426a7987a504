// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

// A purchase as JSON; malformed data throws JSONException.
public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String jsonData) throws JSONException {
        json = new JSONObject(jsonData);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    public String getPayOrderId() {
        return json.optString("payOrderId");
    }

    // The price in cents.
    public long getPrice() {
        return json.optLong("price");
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 0;
    }
}
