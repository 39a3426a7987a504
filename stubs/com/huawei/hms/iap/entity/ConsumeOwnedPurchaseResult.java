// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap.entity;

/**
 * Carries no data here, unlike the HMS result.
 */
public class ConsumeOwnedPurchaseResult {
}
