// Stand-in for Huawei's HMS SDK, which no registry here serves: only the members the app calls.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers unpaid: the environment is ready, a purchase intent opens the payment page, nothing is
 * owned, and a payment page's result without a return code is a cancel. Only a test's own call
 * sets otherwise, through the static setters below.
 */
public class IapClient {
    // The payment page that a purchase intent resolves to; it carries the product and payload.
    public static final String ACTION_PAYMENT_PAGE = "com.huawei.hms.iap.PAYMENT_PAGE";

    private static IapApiException envReadyError;
    private static IapApiException purchaseIntentError;
    private static String paymentData;
    private static String paymentSignature;
    private static final List<String> ownedData = new ArrayList<>();
    private static final List<String> ownedSignatures = new ArrayList<>();

    public static void setEnvReadyError(IapApiException error) {
        envReadyError = error;
    }

    public static void setPurchaseIntentError(IapApiException error) {
        purchaseIntentError = error;
    }

    public static void setPaymentData(String data, String signature) {
        paymentData = data;
        paymentSignature = signature;
    }

    public static void addOwnedPurchase(String data, String signature) {
        ownedData.add(data);
        ownedSignatures.add(signature);
    }

    public static List<String> getOwnedPurchases() {
        return new ArrayList<>(ownedData);
    }

    public static void reset() {
        envReadyError = null;
        purchaseIntentError = null;
        setPaymentData(null, null);
        ownedData.clear();
        ownedSignatures.clear();
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return new Task<>(envReadyError == null ? new IsEnvReadyResult() : null, envReadyError);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (purchaseIntentError != null) {
            return new Task<>(null, purchaseIntentError);
        }
        Intent page = new Intent(ACTION_PAYMENT_PAGE)
                .putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        Status status = new Status(OrderStatusCode.ORDER_STATE_SUCCESS, "success", page);
        return new Task<>(new PurchaseIntentResult(status, paymentData, paymentSignature), null);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        // Ignores the request and returns every owned purchase at once; HMS filters by the
        // request's price type and pages through a continuation token.
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(ownedData), new ArrayList<>(ownedSignatures)), null);
    }

    // Consuming a purchase removes it from the owned ones.
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (int i = ownedData.size() - 1; i >= 0; i--) {
            try {
                if (new InAppPurchaseData(ownedData.get(i)).getPurchaseToken().equals(req.getPurchaseToken())) {
                    ownedData.remove(i);
                    ownedSignatures.remove(i);
                }
            } catch (JSONException e) {
                // Not a purchase of this token.
            }
        }
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }
}
