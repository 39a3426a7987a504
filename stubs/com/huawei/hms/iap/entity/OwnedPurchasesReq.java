// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
