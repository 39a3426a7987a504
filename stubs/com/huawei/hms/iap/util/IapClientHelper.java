// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;

public class IapClientHelper {

    // The return code that a Huawei page's result carries; a page left without one was cancelled.
    public static int parseRespCodeFromIntent(Intent data) {
        if (data == null) {
            return OrderStatusCode.ORDER_STATE_CANCEL;
        }
        return data.getIntExtra("returnCode", OrderStatusCode.ORDER_STATE_CANCEL);
    }
}
