// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

// What an available update is; the stand-in holds no fields.
public class ApkUpgradeInfo implements Serializable {
}
