/*
 * Runs one consumable Huawei IAP purchase and returns the outcome to the activity that started it.
 * onCreate reads the order from Intent extras, picks the RSA verification key by "apkType", checks
 * the IAP environment and creates a purchase intent whose resolution opens the payment page; the
 * answer returns to onActivityResult under RQ_LAUNCH, or under RQ_LOGIN after a login step, which
 * re-creates the intent. A verified, purchased item is turned into a query string on a worker
 * thread and posted as message 200 to handler, which consumes the purchase on the main thread and
 * finishes. The fields purchaseData and resultCode carry state between these callbacks, and every
 * exit goes through onBackPressed, which reports resultCode in the "back" extra.
 */
package com.mj.payment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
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
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.common.Base64;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.mj.payment.utils.DialogUtils;
import com.mj.sdk.util.QueryBuilder;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HuaweiPaymentActivity extends BaseActivity {
    /**
     * Log tag, also reachable from the static UpdateCallback because a nested class may read the
     * outer class's private static members.
     */
    private static final String TAG = "HuaweiPaymentActivity";
    // Request code for the payment page
    private static final int RQ_LAUNCH = 6666;
    // Request code for the login / agreement page
    private static final int RQ_LOGIN = 8888;
    /**
     * Order data copied from the launching Intent; productId and orderCode feed every
     * PurchaseIntentReq, and orderCode rides along as the developer payload that later comes back
     * as "orderId".
     */
    private String productId, orderCode,productName;
    /**
     * Kept as text; onCreate rewrites it to two decimals, so "9.5" becomes "9.50".
     */
    private String orderPrice;
    /**
     * Stays null on the normal launch path and is set only by restorePurchases; each null check
     * below then falls back to the activity itself for IAP clients and toasts.
     */
    private Context context;
    /**
     * Holds the most recently parsed, signature-verified purchase; the worker threads read it for
     * the delivery fields and handler reads its purchase token for consumption.
     */
    private InAppPurchaseData purchaseData;
    /**
     * Shown in onCreate and dismissed either when the RQ_LAUNCH result arrives or in onDestroy; it
     * is set to null after dismissal so the other path skips it.
     */
    private Dialog loadingDialog;
    /**
     * Outcome reported by onBackPressed; starts at DEFAULT_RESULT_CODE from BaseActivity and is
     * set to RESULT_OK or RESULT_CANCELED right before each onBackPressed call, because
     * onBackPressed reads it at that moment.
     */
    private Integer resultCode = DEFAULT_RESULT_CODE;

    /**
     * Default Base64 X.509 RSA key passed to every verifySignature call; onCreate replaces it with
     * one of the keys below when apkType matches one of the known values, and otherwise keeps it.
     */
    String publicKey = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA8ki8qOf9CWzpuw0Ql+wPu5Docn11cNLmXat5C6SOCaskBXND4haoeJXqCrbpcRyqXqUxefwWvREVecjy+4JYPoMySK7pI+LeEiThfiBdz2TBuswplA2FDgQUPpGZJKmuDrP+bOfoqklPDE0UVCbE99PKD+TAlKfegrxSIqyC5PkVj4LHRu+6XvIhecVeCHc3TOfr/HDIvO/Sibp//n2yZJNo8mlKYV0G9jaMeEA4ruZ3Gymj2lY6A2r9eSZHTGSZYRfuPPcnNafnEQIj4NTJM1yNDjBEj/GbeaQCtvC79QWCMZoJYDrUwwzBKvjeqEnMjpCug+TaB7GCPqzcC505SdUmpPaQPP6JwRB/hyB5JRYPupWoM4mPD5Nj3GFHcM80T+H+tO9wknMmOa3hmC15Qh9Ob9OfmR1fr4Q59LNCKxRu8NHJ8QENS+mdmHI3IRttUhDMdM35llINXa4XWD+63CRVTh/3REwqZvpLyyWIAIU46684unqKdCanCtZ7Xax7AgMBAAE=";

    /**
     * Used in place of publicKey when apkType is "yey_yy".
     */
    String publicKeyYeyYy = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAsipBCAe5Pv1lX7YpGTKEpUN7cA0SsdAwFZK9joI4zsmgJhCT9M/CqrIh1etOT3EZFzHlcsDGA1vemk47lcxA+VJ41jh23mOo/KMca/IoBhO9euYTnrpoFe9BHOIcnX4Xhbn5RzjFDdzv9gJqQCsS34FRZPBP2hMUs8VJrhbA2+uaLH9KRAgwTRgDm4MBH/GMd72UQtoJG2ylng+a1FrpxI9I/I7yqkIy2WcMh3U2vtxI135g+LuGIAmG3M3RFVPDB2xud+LK5o61s9+prw4zvobxm2oSZQ0YctYrAjpb0rWmv5TFyiGpo6pJaso6+/x1qR/fHUjGEyCvGPDFhLKSLwwn222p1Mp7FHwh2QlssgZ2VaIwwkqj9LBXJlu6b1e8mMDjJ9a9q0rpdfF5fOKTeeyjrNKOnLirQQ/OeMu80yeZflvFfgztwpBPc3aAVQiNA1uLpbVDu/Owy7uVEI6QI1A6FmjTfYlHXqA9dn4osm1iduNKJR1YKPIhW9Qkfh6bAgMBAAE=";
    /**
     * Used in place of publicKey when apkType is "xx_sw_as".
     */
    String publicKeySwAs = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAuHaK18KMO+lNHmwbyjESURbOqLPPnZkMfVLiKDvck6c0iIrIQT3/4xAn+jMSKoujJug5VwCqlHDw4MlcSq3RIPZ2TRy4e2W4wPT2KWZnqtpgPugSZoRvelLXNJkxy3dCQaOAzC8rbCEsYUyESkCV0vOqFsCMvf62J813NrpbwwT5astlzXPujuCOMZs9TMSFWBSgqPUGw3Mp76lVQcAJq1FNCtHBRjS3LU2z1lZa0gLSQQ7/MOIswqMD1AIYox4hyEHfYjYinjFMk3UGXjMP2Y3LTO8Xkg7jFZAUwoiY7prfxAF5OlvYebVy2cA0+zT832+jHudOLsEwPqqmtVbx/71Je+J2Cw+pBInBa/F97bW0uyh70e2LAg481VD2NQZMgvGpA2fFxY88XtbByNOCbC2EQ5lr82xQ5T1a6/BsiRLxMcdF0HLH52uyjw7udZSf06t73UUQFy8ANxGBNsG8ep4OxgSePDO4Lqp5kcnvwfkLyqFjPkm+y0VlvFqCqrMfAgMBAAE=";

    /**
     * Used in place of publicKey when apkType is "xx_tb_zw".
     */
    String publicKeyTbZw = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAh0cF+m9w4JpPjjCd+v7cQgvWVFUnIDtoow+jvFLCzYTvcvMlo7zmdMcT93/OkiL6PuKhEl7hAqrxYgFOqD/nEt42QWR5BQ2slm0tMauuH/9djxdPZEBAt2U7BOk+quNGfTx6+9oT0WC9H1LJeOaUVwK0o/+8ti8pO6uLM0Y6ZXWH5JVJblxU7UcX8Ua+z2kocctDCd/Ycpr6wrFEkHeIRQ+9gwupGrpj3VZZNGIDDpdntqv/eEdRRvteJEpbmmHlJxPeuplRsSREYiYhHEitokirZgm4epygRQ7Br3estaawEyYjLJ8v94qZlJn5cU8qOW2sTNyZNR7An921cf4DnKCFwa0yJwgexAs5NBwYcuHTS5tzCC2MJjqHVI9c/qoS5//KdGTPozBWVNxq8f7oiLuhzBx7ZEbdbModQzPB9QEBUisXPPTAQf2nE58ZoELGc1KUwUAvd11jMncP1PJsayP6Ala44u5nQa0czUkdCKkhaM/XsBVhw8G6COsqqizbAgMBAAE=";

    /**
     * Used in place of publicKey when apkType is "cz_kb_zs".
     */
    String publicKeyKbZs="MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAyNYFUIjWZPoDSLy1B2Uq68mX0895KNs7Z0W1SaL6vtD7dXeZ2Tl2TdsDQVhwctUOcdv5i29CEVba0ED8Kco0V5ACaIiL3v5isRNd2hWvsq8XcF2DudlA86qUH9LFN4/hIkM0kPMsuuxaekGa9q9jvoSjiMWsBBIhdglz8u9mBxnA+KtAvs2A1w4ZSeah/QVqZ9msenILYLdR6YgtnwICJn1GMobBPf4bBmaY+tDxD2QU3Ijfqp//s66+ItBwk7f/4VjjQaJe7t0XyKEXXrrQ4GdCto3pmkQ1reRjgIi3H+AmNf7YWPucntohXJ40reBRuZh4RU+ElpRd/bzK7MadloGoU7oX99AvYrMvl/gEKySHurjeY6F4Lgsa6++kPJSJCCKYKI5nANk4gFmDQG0hR9dPhrvGhIbW8zqmqzKr1xpvXex0jv4cmOFitKjuy7F2fcHlK6/G4AhaaFq0IZaqAFdclG0HlsNeSFLpQl5dZ5ufaPNlMo66DLcKgcTGX543AgMBAAE=";
    /**
     * Used in place of publicKey when apkType is "xx_tb_rjb".
     */
    String publicKeyTbRjb="MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEAqTgAPRARri74w5UbZQvdr1IpI7ckLBlemhbKGfG3fsD5rbLP0/9+DaIOmS9JH7WvNSxlpLNiqxRXyTh3Ul4cgdOkt8yMVz0USnUZcv5bE5eZ4IqzQf2rHQ1EITAnBye0lss69ObeQtiSkwU4CizQi9xYUH6T37tpUAsxCYOenk8nseiJumhbIIRbKmbpPVo3eiYFXjmCb0LN1ocb+CBriHdB0Q6di38nnfZqqsZ3S7UCa8SSD7CcbA0Gq89DnEUV2YwDYT4SE1Qx9m5xWfMpSxQDR9kZH2b4NO0+zGPwnwSNfxHVNiCUjtzs8erH2gU4LliABOEbuNJ6H2ZctndKdPTsgW2JKRIC3TQuBNJSmRzTO7s5/vnOtpvGIVJRHSIP102RRXyChzzgh9YdbwRsuA/F+/yU4ONzidW9jREYbp86uA6oO+CWyuEJhJi6viM7ps/wj81VLGbm7dbxl9sH68NLsllmFtj/d1yoZhUHvI42KWXwxVCOItbn0z91LAVxAgMBAAE=";
    /**
     * Read from the "apkType" extra; it must be present, since onCreate calls equals on it
     * straight away.
     */
    private String appType;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the activity, the main thread; the worker threads post here so that toasts and
     * finishing run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 200 is handled, and every sender in this class posts 200 with the
            // String from QueryBuilder.buildQuery as obj.
            if (msg.what == 200) {
                // 处理发货接口的返回结果
                String result = (String) msg.obj;
                // A null or empty string ends the flow as RESULT_CANCELED through the else branch
                // below.
                if (!TextUtils.isEmpty(result)) {
                    // The purchase is consumed only when the posted text contains "200"; any other
                    // text cancels.
                    if (result.contains("200")) {

                        //验证通过,确认购买,只玩一次游戏的必须要执行消耗操作,反之不能执行消耗操作.
                        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
                        // get purchaseToken from InAppPurchaseData in OnActivityResult.
                        consumeOwnedPurchaseReq.setPurchaseToken(purchaseData.getPurchaseToken());
                        // The consume call must use the same token as the purchase that was just
                        // verified, which is why purchaseData is a field shared with the worker
                        // thread.
                        Task<ConsumeOwnedPurchaseResult> task;
                        // context is null unless restorePurchases ran; in that case the activity
                        // itself serves as the IAP client's Context.
                        if (context == null) {
                            task = Iap.getIapClient(HuaweiPaymentActivity.this).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                        }else{
                            task= Iap.getIapClient(context).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                        }
                        // Success and failure both end the activity, differing only in the
                        // resultCode they store first.
                        task
                                .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                                    @Override
                                    public void onSuccess(ConsumeOwnedPurchaseResult result) {
                                        handleConsumeResult(result);
                                    }

                                    // The consume result's contents are not inspected; reaching
                                    // onSuccess alone counts as delivered.
                                    public void handleConsumeResult(ConsumeOwnedPurchaseResult result) {
                                        if (context==null){
                                            Toast.makeText(HuaweiPaymentActivity.this, "成功", Toast.LENGTH_SHORT).show();
                                        }else{
                                            Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
                                        }

                                        // Set before onBackPressed, because onBackPressed copies
                                        // resultCode into the returned Intent and then finishes.
                                        resultCode = Activity.RESULT_OK;
                                        onBackPressed();
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // Stored before onBackPressed so that the caller sees a
                                        // cancel, not the default code.
                                        resultCode = Activity.RESULT_CANCELED;
                                        onBackPressed();
                                        Log.e("aaaaaaaaaaaa", "consume fail"+e.getMessage());
                                    }
                                });

                    }else{
                        // The text lacked "200", so nothing is consumed and the caller gets
                        // RESULT_CANCELED.
                        resultCode = Activity.RESULT_CANCELED;
                        onBackPressed();
                    }
                }else{
                    // Empty or null text is treated like a rejected delivery.
                    resultCode = Activity.RESULT_CANCELED;
                    onBackPressed();
                }
            }
        }
    };


    /**
     * Reads the order, chooses the verification key, starts an update check and the loading
     * dialog, then chains isEnvReady into createPurchaseIntent; all later progress arrives through
     * listeners and onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "apkType" extra makes the equals chain below throw a NullPointerException.
        appType = getIntent().getStringExtra("apkType");
        productName=getIntent().getStringExtra("productName");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // parseDouble throws when "orderPrice" is missing or not numeric, so the extra is
        // required; String.format follows the default locale, so a locale with a comma separator
        // turns 9.5 into "9,50".
        orderPrice=String.format("%.2f",Double.parseDouble(orderPrice));
        orderCode = getIntent().getStringExtra("orderCode");
        productId = getIntent().getStringExtra("productId");
        // A value matching none of the five branches leaves the default publicKey in place.
        if (appType.equals("yey_yy")) {
            publicKey=publicKeyYeyYy;
        }else if (appType.equals("xx_sw_as")){
            publicKey=publicKeySwAs;
        }else if (appType.equals("xx_tb_zw")){
            publicKey=publicKeyTbZw;
        }else if (appType.equals("cz_kb_zs")){
            publicKey=publicKeyKbZs;
        }else if (appType.equals("xx_tb_rjb")){
            publicKey=publicKeyTbRjb;
        }

        // Check for an app update; UpdateCallback logs the answer.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallback(this));

        // The null check lets the flow continue without a dialog if DialogUtils returns none.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载中", true);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        /*
         * When you initiate a payment request, first call the isEnvReady method in IapClient
         * to check whether the current country/region supports in-app purchases.
         * */
        Task<IsEnvReadyResult> isEnvReadyTask;
        // Only success of isEnvReady leads to a purchase intent; its failure listener below
        // handles the not-logged-in case by sending the user to login under RQ_LOGIN.
        isEnvReadyTask = Iap.getIapClient(this).isEnvReady();
        // The listener and failure listener are attached to the same task; failure never reaches
        // handleEnvReady.
        isEnvReadyTask.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                // Obtain the execution result.
                handleEnvReady(result);
            }

            // The IsEnvReadyResult fields are not read; reaching this method is taken to mean
            // purchases are possible.
            public void handleEnvReady(IsEnvReadyResult result) {
                // Constructs a PurchaseIntentReq object, which is used to query the product details configured on Huawei IAP.
                // productId: product ID, which is configured by a developer in AppGallery Connect.
                // priceType: product type
                // 0: consumable
                // 1: non-consumable
                // 2: subscription
                PurchaseIntentReq req = new PurchaseIntentReq();
                // The same product id, price type and payload are rebuilt in the RQ_LOGIN branch
                // of onActivityResult, so both places must change together.
                req.setProductId(productId);
                // Price type 0 here must match the 0 used by the owned-purchase queries, or
                // redelivery would look in a different product list.
                req.setPriceType(0);
                // The payload returns inside InAppPurchaseData as getDeveloperPayload and is sent
                // to handler as "orderId", tying the payment to orderCode.
                req.setDeveloperPayload(orderCode);
                Task<PurchaseIntentResult> task;

                // Uses the activity as Context because onCreate runs before restorePurchases could
                // set the context field.
                task = Iap.getIapClient(HuaweiPaymentActivity.this).createPurchaseIntent(req);

                // Success opens the payment page; failure falls into the status-code switch below.
                task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        // Obtain the payment result.
                        handlePurchaseIntent(result);

                    }

                    // On success the status carries a resolution whose result returns to
                    // onActivityResult under RQ_LAUNCH.
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void handlePurchaseIntent(PurchaseIntentResult result) {
                        // Complete the payment for the returned PendingIntent object.
                        Status status = result.getStatus();
                        // Obtain the status of the operation of creating an order, and perform corresponding processing.
                        if (status.hasResolution()) {
                            // startResolutionForResult launches the payment UI; a
                            // SendIntentException is swallowed, so the activity then stays open
                            // with the loading dialog.
                            try {
                                // Open the Huawei IAP app and bring the page displaying the product information to the foreground, and wait for the user to enter the payment information.
                                // rqCode is an integer constant defined by a developer. It is used to check which API is called when onActivityResult is called.
                                // rqCode: 请求吗
                                status.startResolutionForResult(HuaweiPaymentActivity.this, RQ_LAUNCH);
                            } catch (IntentSender.SendIntentException exp) {
                                // Unspecified error
                            }

                        }
                        else {
                            // If the current country/region does not support in-app purchases, the error message may be displayed on the UI.
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    // Only IapApiException carries a status code; other exceptions reach the empty
                    // else branch.
                    @Override
                    public void onFailure(Exception e) {
                        // Operation exception

                        if (e instanceof IapApiException) {
                            // By judging the exception information, you can determine what kind of operation exception: cancel the operation, call method error, network exception, etc.
                            IapApiException iapApiException = (IapApiException)e;
                            // Selects the follow-up: -1 or an owned product leads to a scan of
                            // owned purchases, the two login-related codes lead to the RQ_LOGIN
                            // page, and any other code stops here.
                            int returnCode = iapApiException.getStatusCode();
                            // Kept for the login cases, which need its resolution to open the
                            // login or agreement page.
                            Status status=iapApiException.getStatus();
                            // getStatusMessage is logged for every IapApiException before
                            // branching.
                            Log.e("aaaaaaaaaaa", iapApiException.getStatusMessage());

                            switch (returnCode) {
                                // -1 shares the owned-product path: the order could not be
                                // created, so already paid but unconsumed items are looked up and
                                // delivered instead.
                                case -1:
                                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                                    // If the user has not consumed the product, call obtainOwnedPurchases to obtain the products that have been paid but not consumed
                                    // Check whether the local delivery is complete.
                                    OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
                                    // 0 limits the query to consumables, the same type as the
                                    // purchase request.
                                    ownedPurchasesReq.setPriceType(0);
                                    // The result is handled by the same verify, parse and
                                    // post-to-handler steps used after a fresh payment.
                                    Task<OwnedPurchasesResult> task = Iap.getIapClient(HuaweiPaymentActivity.this).obtainOwnedPurchases(ownedPurchasesReq);
                                    // A failed query is only unpacked in its failure listener and
                                    // does not finish the activity.
                                    task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
                                        // The KITKAT annotation follows from the StandardCharsets
                                        // use inside verifySignature.
                                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                        @Override
                                        public void onSuccess(OwnedPurchasesResult result) {

                                            // Obtain the order information.
                                            handleOwnedPurchases(result);
                                        }

                                        // Walks the parallel data and signature lists and starts
                                        // delivery for each item that verifies and is in the
                                        // PURCHASED state.
                                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                        public void handleOwnedPurchases(OwnedPurchasesResult result) {


                                            // A null result or data list skips the whole loop
                                            // without ending the activity.
                                            if (result != null && result.getInAppPurchaseDataList() != null) {
                                                // getInAppPurchaseDataList() and getInAppSignature()
                                                // are indexed together, so both lists must be the
                                                // same length and in the same order.
                                                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                                                    // Each entry is a JSON string that the signature at
                                                    // the same index must cover exactly as received.
                                                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                                                    // Item i is paired with signature i; a shorter
                                                    // signature list would throw
                                                    // IndexOutOfBoundsException here.
                                                    String inAppSignature = result.getInAppSignature().get(i);
                                                    // Use the RSA public key of your app to verify the signature information.

                                                    if (verifySignature(inAppPurchaseData, inAppSignature, publicKey)) {
                                                        // A JSONException from the parse skips only this
                                                        // item, and the loop continues with the next index.
                                                        try {
                                                            // Assigned to the shared field, so when several
                                                            // items pass, the field holds the last parsed one
                                                            // when the worker threads and handler read it.
                                                            purchaseData = new InAppPurchaseData(inAppPurchaseData);
                                                            // Process the content according to the consumption status,
                                                            // including confirming delivery for subscriptions and delivering content for one-time products.
                                                            int purchaseState = purchaseData.getPurchaseState();




                                                            // Delivery is only for PurchaseState.PURCHASED;
                                                            // other states are parsed but left alone.
                                                            if (purchaseState == InAppPurchaseData.PurchaseState.PURCHASED) {

                                                                // Logs the price in the smallest currency unit,
                                                                // before the division by 100 used below.
                                                                Log.e("aaaaaaaaaa", purchaseData.getPrice()+"=====");

                                                                // After verifying the purchase data, if purchaseState is equal to 0, you should consume the product
                                                                // before delivering the product. After the consumption is complete,
                                                                // the system sends the invoice to the Huawei IAP server, and then the console of the developer's app
                                                                // can collect statistics on the order revenue. Therefore, it is recommended that you consume the product
                                                                // as soon as possible after verifying and delivering the product.

                                                                if (purchaseState == InAppPurchaseData.PurchaseState.PURCHASED) {
                                                                    // 验证完成购买内容
                                                                    // 支付成功,向服务器传输数据
                                                                    // 网络请求任务
                                                                    new Thread(new Runnable() {
                                                                        // Runs off the main thread and hands its result back
                                                                        // to handler instead of touching the UI here.
                                                                        @Override
                                                                        public void run() {
                                                                            // Raw Map fields: "orderId" is the developer payload
                                                                            // (orderCode), "transid" the pay order id and "fee"
                                                                            // the price divided by 100.
                                                                            Map data = new HashMap();
                                                                            data.put("orderId", purchaseData.getDeveloperPayload());
                                                                            data.put("transid", purchaseData.getPayOrderId());
                                                                            // getPrice is in hundredths, so a price of 1990
                                                                            // becomes 19.9 and is sent as "19.9".
                                                                            data.put("fee", "" + purchaseData.getPrice() / 100.0);
                                                                            // The map is turned into one String by
                                                                            // QueryBuilder.buildQuery, and handler reads it as
                                                                            // the delivery result.
                                                                            String query = QueryBuilder.buildQuery(data);
                                                                            // obtainMessage(200, query) carries the string as
                                                                            // obj, and sendToTarget queues it on the main-thread
                                                                            // handler.
                                                                            handler.obtainMessage(200, query).sendToTarget();
                                                                        }
                                                                    }).start();
                                                                }
                                                            }


                                                        } catch (JSONException e) {
                                                            // Malformed purchase data is skipped.
                                                        }

                                                    }

                                                }
                                            }

                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        // The failure is only unpacked; nothing is shown and the
                                        // activity is not finished here.
                                        @Override
                                        public void onFailure(Exception e) {
                                            if (e instanceof IapApiException) {
                                                IapApiException apiException = (IapApiException)e;
                                                int returnCode = apiException.getStatusCode();
                                            }
                                        }
                                    });
                                    // Ends the owned-product case; delivery continues
                                    // asynchronously through the listeners above.
                                    break;
                                // Both codes need user action first; after it succeeds, the
                                // RQ_LOGIN branch of onActivityResult creates the purchase intent
                                // again.
                                case OrderStatusCode.ORDER_HWID_NOT_LOGIN:
                                // 60055 is grouped with the not-logged-in code, so it also leads
                                // to the RQ_LOGIN resolution.
                                case 60055:
                                    // Not logged in or agreement not accepted: let the user resolve it, then create the purchase intent again in onActivityResult.
                                    if (status.hasResolution()) {
                                        // The resolution result returns to onActivityResult under
                                        // RQ_LOGIN; a SendIntentException is swallowed.
                                        try {
                                            status.startResolutionForResult(HuaweiPaymentActivity.this, RQ_LOGIN);
                                        } catch (IntentSender.SendIntentException exp) {
                                            // Unspecified error
                                        }
                                    }
                                    break;
                                // Any other status code stops the flow here; no resultCode is set
                                // and the activity stays open.
                                default:
                                    break;
                            }
                        } else {
                            // Other external errors
                        }
                    }
                });

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    // Reached when isEnvReady itself fails; only the not-logged-in status has a
                    // follow-up, and every failure is logged below.
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            // The status object carries both the code to compare and the
                            // resolution that opens the login page.
                            Status status = ((IapApiException)e).getStatus();
                            // Only ORDER_HWID_NOT_LOGIN is acted on; any other environment failure
                            // is just logged.
                            if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                                // Not logged in: call startResolutionForResult to pop up the login page.

                                if (status.hasResolution()) {
                                    // Starts the login page; its answer arrives in
                                    // onActivityResult under RQ_LOGIN, which then creates the
                                    // purchase intent.
                                    try {
                                        // Open the login page.
                                        status.startResolutionForResult(HuaweiPaymentActivity.this, RQ_LOGIN);
                                    } catch (IntentSender.SendIntentException exp) {
                                        // Unspecified error
                                    }
                                }
                            }
                            else {
                                // HMS Core (APK) version is too early or the current country/region does not support the Huawei IAP service.
                            }

                        }

                        // getMessage may be null, and string concatenation then yields the text
                        // "null" at the start.
                        String errorInfo = e.getMessage();
                        // For IapApiException the log line adds the status error string, message
                        // and code, separated by spaces.
                        if (e instanceof IapApiException) {
                            errorInfo += " " + ((IapApiException)e).getStatus().getErrorString() + " " + ((IapApiException)e).getStatus().getStatusMessage() + " " + ((IapApiException)e).getStatus().getStatusCode();
                        }
                        // Logged for every isEnvReady failure, including the not-logged-in case
                        // handled above.
                        Log.e("aaaaaaaaaaa", errorInfo);

                    }
                });
    }

    /**
     * Public entry that stores the given Context, queries owned consumables and, for each verified
     * PURCHASED item, both starts a consume request and starts the worker that posts delivery data
     * to handler.
     */
    public void restorePurchases(final Context context) {
        // OnActivityResult is called to identify the return result
        this.context = context;
        // Price type 0 matches the consumable purchases made in onCreate.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        // Uses the parameter directly; the field assigned just above has the same value unless
        // restorePurchases is called again.
        Task<OwnedPurchasesResult> task = Iap.getIapClient(context).obtainOwnedPurchases(ownedPurchasesReq);
        // The success listener does the delivery; the failure listener only unpacks the exception.
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onSuccess(OwnedPurchasesResult result) {

                // Obtain the order information.
                handleOwnedPurchases(result);
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void handleOwnedPurchases(OwnedPurchasesResult result) {


                // A null result or data list leaves the activity untouched.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // Same parallel-list walk as the owned-product path in onCreate; signature i
                    // must belong to data item i.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        // A signature list shorter than the data list would throw
                        // IndexOutOfBoundsException at this index.
                        String inAppSignature = result.getInAppSignature().get(i);
                        // Use the RSA public key of your app to verify the signature information.
                        if (!verifySignature(inAppPurchaseData, inAppSignature, publicKey)) {
                            // Unverified items are skipped entirely, neither consumed nor
                            // delivered.
                            continue;
                        }

                            // A JSONException from the parse skips this item only.
                            try {
                                // Overwrites the shared field, which the worker thread and handler
                                // read later.
                                purchaseData = new InAppPurchaseData(inAppPurchaseData);
                                // Process the content according to the consumption status,
                                // including confirming delivery for subscriptions and delivering content for one-time products.
                                int purchaseState = purchaseData.getPurchaseState();

                                // Only PURCHASED items are consumed and delivered; other states
                                // fall through.
                                if (purchaseState == InAppPurchaseData.PurchaseState.PURCHASED) {

                                    // After verifying the purchase data, if purchaseState is equal to 0, you should consume the product
                                    // before delivering the product. After the consumption is complete,
                                    // the system sends the invoice to the Huawei IAP server, and then the console of the developer's app
                                    // can collect statistics on the order revenue. Therefore, it is recommended that you consume the product
                                    // as soon as possible after verifying and delivering the product.
                                    ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
                                    // get purchaseToken from InAppPurchaseData in OnActivityResult.
                                    consumeOwnedPurchaseReq.setPurchaseToken(purchaseData.getPurchaseToken());
                                    Task<ConsumeOwnedPurchaseResult> task;
                                    // Qualified with HuaweiPaymentActivity.this because the final
                                    // parameter named context shadows the field inside this
                                    // anonymous class.
                                    if (HuaweiPaymentActivity.this.context == null) {
                                        task = Iap.getIapClient(HuaweiPaymentActivity.this).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                                    }else{
                                        task= Iap.getIapClient(HuaweiPaymentActivity.this.context).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                                    }
                                    // Consume success sets RESULT_OK and failure sets
                                    // RESULT_CANCELED; both call onBackPressed, which finishes the
                                    // activity.
                                    task
                                            .addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                                                @Override
                                                public void onSuccess(ConsumeOwnedPurchaseResult result) {
                                                    handleConsumeResult(result);
                                                }

                                                // The result contents are not read; reaching
                                                // onSuccess is enough.
                                                public void handleConsumeResult(ConsumeOwnedPurchaseResult result) {
                                                    if (HuaweiPaymentActivity.this.context==null){
                                                        Toast.makeText(HuaweiPaymentActivity.this, "成功", Toast.LENGTH_SHORT).show();
                                                    }else{
                                                        Toast.makeText(HuaweiPaymentActivity.this.context, "成功", Toast.LENGTH_SHORT).show();
                                                    }

                                                    // Stored before onBackPressed, which copies
                                                    // resultCode into the returned Intent.
                                                    resultCode = Activity.RESULT_OK;
                                                    onBackPressed();
                                                }
                                            })
                                            .addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(Exception e) {
                                                    // Stored first so the returned "back" extra reads as
                                                    // a cancel.
                                                    resultCode = Activity.RESULT_CANCELED;
                                                    onBackPressed();
                                                    Log.e("aaaaaaaaaaaa", "consume fail"+e.getMessage());
                                                }
                                            });
                                    // Runs alongside the consume request above; handler consumes
                                    // again with purchaseData's token when the posted text
                                    // contains "200".
                                    if (purchaseState == InAppPurchaseData.PurchaseState.PURCHASED) {
                                        // 验证完成购买内容
                                        // 支付成功,向服务器传输数据
                                        // 网络请求任务
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Same "orderId", "transid" and "fee" fields as the
                                                // other delivery threads; for example a price of 500
                                                // gives fee "5.0".
                                                Map data = new HashMap();
                                                data.put("orderId", purchaseData.getDeveloperPayload());
                                                data.put("transid", purchaseData.getPayOrderId());
                                                data.put("fee", "" + purchaseData.getPrice() / 100.0);
                                                String query = QueryBuilder.buildQuery(data);
                                                // Posted to the main-thread handler as message 200.
                                                handler.obtainMessage(200, query).sendToTarget();
                                            }
                                        }).start();
                                    }
                                }


                            } catch (JSONException e) {
                                // Malformed purchase data is skipped.
                            }


                    }
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            // Failure is only unpacked; nothing is reported to the caller.
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    /**
     * Handles two request codes: RQ_LAUNCH brings the payment outcome, and RQ_LOGIN brings the
     * login answer and retries the purchase intent; any other code is ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The payment page is closed at this point, so the loading dialog is dismissed whatever
        // the outcome.
        if (requestCode == RQ_LAUNCH) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so that onDestroy does not dismiss it a second time.
                loadingDialog = null;
            }
            // A null Intent returns without setting resultCode or finishing.
            if(data == null){
                Log.e("onActivityResult", "data is null");
                return;
            }

            // You must use this method to parse the returned data.

            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);

            // Branches on the return code parsed from the Intent; each case except success
            // finishes at once with RESULT_CANCELED.
            switch(purchaseResultInfo.getReturnCode()) {
                // The user backed out of payment: show a toast and return RESULT_CANCELED.
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    // User cancels payment.
                    Log.e(TAG, "User cancel payment");
                    // Shown before finishing so that the user sees why the page closed.
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                    // this is needed because the method parameter resultCode shadows the field.
                    this.resultCode = Activity.RESULT_CANCELED;
                    // Finishes and reports the cancel through the "back" extra.
                    onBackPressed();
                    break;
                // -1 and an owned product are both reported as cancel here; unlike the onCreate
                // path, no owned-purchase scan is started.
                case -1:
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    // Check if there exists undelivered products;
                    Log.e(TAG, "to check if there exists undelivered products");
                    // Returned as a cancel although the product may already be paid.
                    this.resultCode = Activity.RESULT_CANCELED;
                    onBackPressed();
                    break;
                // Delivery starts only when data and signature are both non-empty, the signature
                // verifies and the state is PURCHASED; otherwise this case ends without setting
                // resultCode or finishing.
                case OrderStatusCode.ORDER_STATE_SUCCESS:

                    Log.e("aaaa", "success");

                    // The purchase JSON and its signature must be verified as the exact strings
                    // received.
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();

                    // Verify the payment result: Verify InAppPurchaseData against InAppPurchaseDataSignature and add the public key as required.
                    boolean success = false;

                    // Null and empty strings are both excluded before verification, so
                    // verifySignature never sees them from here.
                    if (inAppPurchaseData != null && !"".equals(inAppPurchaseData)
                            && inAppPurchaseDataSignature != null && !"".equals(inAppPurchaseDataSignature)) {

                        // Verified against the key chosen in onCreate from apkType.
                        success = verifySignature(inAppPurchaseData, inAppPurchaseDataSignature, publicKey);

                        //验证成功,回调处理
                        if (success) {
                            // The parsed result is stored in the shared field so that the worker
                            // thread and handler use the same purchase.
                            try {
                                // Overwrites any earlier purchase held in the field.
                                purchaseData = new InAppPurchaseData(inAppPurchaseData);
                                // Only PURCHASED items are delivered; other states leave the
                                // activity open.
                                if (purchaseData.getPurchaseState() == InAppPurchaseData.PurchaseState.PURCHASED) {
                                    // 验证完成购买内容
                                    // 支付成功,向服务器传输数据
                                    // 网络请求任务
                                    new Thread(new Runnable() {
                                        // Network-side work runs off the main thread and posts its
                                        // result back as message 200.
                                        @Override
                                        public void run() {
                                            // "orderId" is orderCode echoed back as the payload,
                                            // "transid" the pay order id and "fee" the price in
                                            // whole units.
                                            Map data = new HashMap();
                                            data.put("orderId", purchaseData.getDeveloperPayload());
                                            data.put("transid", purchaseData.getPayOrderId());
                                            // getPrice is in hundredths, so 1990 gives 19.9 and is
                                            // sent as "19.9".
                                            double fee = purchaseData.getPrice() / 100.0;
                                            data.put("fee", "" + fee);
                                            // QueryBuilder.buildQuery turns the map into the
                                            // String that handler checks for "200".
                                            String query = QueryBuilder.buildQuery(data);
                                            // Queued on the main thread, where handler consumes
                                            // the purchase or cancels.
                                            handler.obtainMessage(200, query).sendToTarget();
                                        }
                                    }).start();
                                }

                            } catch (JSONException e) {
                                // An unparseable purchase JSON ends the flow as a cancel.
                                this.resultCode = Activity.RESULT_CANCELED;
                                // Finishes and returns resultCode through the "back" extra.
                                onBackPressed();

                            }
                            // Logs the signature after any verified success, whether or not the
                            // parse succeeded.
                            Log.e(TAG, inAppPurchaseDataSignature);
                        }

                    }

                    // The success case finishes only through handler or the JSONException path.
                    break;
                // Any other return code is treated as a failed payment.
                default:
                    // this.resultCode is used because the parameter resultCode shadows the field.
                    this.resultCode = Activity.RESULT_CANCELED;
                    // Finishes and reports the cancel.
                    onBackPressed();


                    // Ends the default case after the activity has been asked to finish.
                    break;
            }
        } else if (requestCode == RQ_LOGIN) {
            // Reads the login or agreement result code from the returned Intent.
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            // Only success retries the purchase; any other code returns without finishing.
            if (returnCode == OrderStatusCode.ORDER_STATE_SUCCESS) {
                // 您可以在这里调用creatPurchaseIntent的方法,
                Log.e(TAG, "The request was successful, and then you need to make another createPurchaseIntentWithPrice request");
                // Rebuilds the same request as handleEnvReady in onCreate: same product,
                // consumable type 0, orderCode payload.
                PurchaseIntentReq req = new PurchaseIntentReq();
                req.setProductId(productId);
                req.setPriceType(0);
                req.setDeveloperPayload(orderCode);
                // The new intent's resolution reopens the payment page under RQ_LAUNCH, so the
                // flow continues in the first branch above.
                Task<PurchaseIntentResult> task;
                // Uses the activity as Context, as in onCreate.
                task = Iap.getIapClient(HuaweiPaymentActivity.this).createPurchaseIntent(req);

                // Only a success listener is attached here; a failed retry does not end the
                // activity.
                task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    // The KITKAT annotation follows from verifySignature's use of
                    // StandardCharsets.
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        // Obtain the payment result.
                        handlePurchaseIntent(result);

                    }

                    // Verifies the payment data signature before opening the payment page; unlike
                    // onCreate, a failed check stops the retry here.
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void handlePurchaseIntent(PurchaseIntentResult result) {
                        // Complete the payment for the returned PendingIntent object.
                        boolean success = verifySignature(result.getPaymentData(), result.getPaymentSignature(), publicKey);
                        // Only a verified result goes on to the payment page.
                        if (success) {
                            // The status carries the resolution that opens the payment page.
                            Status status = result.getStatus();
                            // Obtain the status of the operation of creating an order, and perform corresponding processing.
                            if (status.hasResolution()) {
                                // The result returns under RQ_LAUNCH; a SendIntentException is
                                // swallowed.
                                try {
                                    // Open the Huawei IAP app and bring the page displaying the product information to the foreground, and wait for the user to enter the payment information.
                                    // RQ_LAUNCH is an integer constant defined by a developer. It is used to check which API is called when onActivityResult is called.
                                    status.startResolutionForResult(HuaweiPaymentActivity.this, RQ_LAUNCH);
                                } catch (IntentSender.SendIntentException exp) {
                                    // Unspecified error
                                }
                            }
                            else {
                                // If the current country/region does not support in-app purchases, the error message may be displayed on the UI.
                            }
                        }
                    }
                });
            }
            // The RQ_LOGIN branch never finishes the activity itself.
            return;
        }
    }


    /**
     * Static and stateless, so any path can call it with the key chosen by apkType.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean verifySignature(String content, String sign, String publicKey) {
        // The starting true is never returned: the try either stores the real result or ends in
        // the catch that sets false, and runtime exceptions are thrown again.
        boolean verify = true;
        // A null signature or key returns false at once, before any crypto work.
        if (sign == null) {
            return false;
        }
        // A null key also fails before any decoding.
        if (publicKey == null) {
            return false;
        }
        // Checked exceptions such as invalid key spec or bad signature format end in false;
        // runtime exceptions are rethrown and reach the caller.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key string is Base64 text of an X.509 SubjectPublicKeyInfo structure, which
            // X509EncodedKeySpec expects.
            byte[] decodeKey = Base64.decode(publicKey);

            // An undecodable key raises InvalidKeySpecException, which the second catch turns into
            // false.
            PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(decodeKey));
            // SHA256WithRSA means RSA PKCS#1 v1.5 over a SHA-256 digest, so the signer must have
            // used the same scheme.
            java.security.Signature signature = java.security.Signature.getInstance("SHA256WithRSA");
            // Must precede update and verify, or Signature throws SignatureException.
            signature.initVerify(key);
            // The content is hashed as UTF-8 bytes, so it must be the exact string that was
            // signed; a null content throws a NullPointerException here.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // A valid-looking but wrong signature returns false; a malformed one throws
            // SignatureException and becomes false in the catch.
            verify = signature.verify(Base64.decode(sign));
        } catch (RuntimeException e) {
            // RuntimeExceptions pass through unchanged to the caller.
            throw e;
        } catch (Exception e) {
            // Checked failures are printed and reported as an unverified signature.
            e.printStackTrace();
            verify = false;
        }
        // Returns the verify result, or false after a checked failure.
        return verify;
    }

    /**
     * Every exit path in this class funnels through here; the Activity result code is always
     * DEFAULT_RESULT_CODE, and the real outcome travels as the int extra "back".
     */
    @Override
    public void onBackPressed() {
        // A fresh Intent carries only the "back" extra.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Reads resultCode at call time, which is why each caller sets it first.
        bundle.putInt("back", resultCode);
        intent.putExtras(bundle);
        // The caller must read the "back" extra, since this code never varies.
        setResult(DEFAULT_RESULT_CODE, intent);
        // Replaces the default back handling, so a hardware back press also returns the current
        // resultCode.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Dismissing here keeps the dialog's window from outliving the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the RQ_LAUNCH branch already dismissed and cleared it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    public void onContextBound(Context activity) {

    }

    public void onContextUnbound(Context activity) {

    }

    public void onContextRefreshed(Context activity) {

    }

    /**
     * Static nested class, so it holds no implicit reference to the activity; it only logs the
     * update-check answer.
     */
    private static class UpdateCallback implements CheckUpdateCallBack {

        /**
         * Stores the activity passed from onCreate.
         */
        private Context appContext;

        private UpdateCallback(Context context) {
            appContext = context;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing extras read as 404, so a logged 404 means the key was absent.
                int status = intent.getIntExtra("status", 404);
                int rtnCode = intent.getIntExtra("failcause", 404);
                String rtnMessage = intent.getStringExtra("failreason");
                // Present as an ApkUpgradeInfo when an update exists; any other value or null
                // means no update was reported.
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // instanceof also handles null, so a missing extra simply skips the update log.
                if (info instanceof ApkUpgradeInfo) {
                    Log.e("aaaaaaaaa", "There is a new update");
                    Log.i(TAG, "checkUpdatePop success");
                }

                // Logs status, failure cause and reason for every non-null Intent, update or not.
                Log.e("aaaaaaaa", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
            }
        }

        /**
         * Market install answers use the same Intent extras, so they go through the same logging.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
            onUpdateInfo(intent);
        }

        /**
         * Store errors are ignored; the purchase flow does not depend on the update check.
         */
        @Override
        public void onMarketStoreError(int i) {

        }

        /**
         * Update-store errors are ignored as well.
         */
        @Override
        public void onUpdateStoreError(int i) {

        }
    }
}
