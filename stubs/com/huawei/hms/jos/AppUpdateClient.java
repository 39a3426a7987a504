// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

// An app-store service: it answers that there is no update, unless a test's own call gives one.
public class AppUpdateClient {
    private static final int HAS_UPGRADE_INFO = 7;
    private static final int NO_UPGRADE_INFO = 3;

    private static ApkUpgradeInfo update;

    public static void setUpdate(ApkUpgradeInfo info) {
        update = info;
    }

    /**
     * Answers at once on the caller's thread from setUpdate's value; HMS instead asks the app
     * store.
     */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent answer = new Intent();
        if (update == null) {
            answer.putExtra("status", NO_UPGRADE_INFO);
        } else {
            answer.putExtra("status", HAS_UPGRADE_INFO).putExtra("updatesdk_update_info", update);
        }
        callback.onUpdateInfo(answer);
    }
}
