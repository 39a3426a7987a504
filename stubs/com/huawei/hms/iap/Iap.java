// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap;

import android.content.Context;

public class Iap {

    public static IapClient getIapClient(Context context) {
        // Ignores the context, which HMS uses.
        return new IapClient();
    }
}
