/*
 * Drives HuaweiPaymentActivity under Robolectric against the static IapClient stub. Each test
 * builds the screen from an intent and swaps in the tests' key and a recording handler. It then
 * feeds in payment or login page results and checks the toasts, the back extra, the result code
 * and which purchases stay owned. Delivery queries reach the handler later, so tests poll with
 * awaitDelivery before asserting on them.
 */
package com.mj.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPaymentActivityTest {
    /**
     * Request codes the screen must use for the payment page and the login page; the tests match
     * started intents against them.
     */
    private static final int RQ_LAUNCH = 6666;
    private static final int RQ_LOGIN = 8888;
    // The tests' own key pair: the app's public keys stay as they are.
    private static final KeyPair KEYS = keyPair();
    /**
     * Base64 of the X.509 encoding of the tests' public key, the form put into the screen's
     * publicKey and passed to verifySignature.
     */
    private static final String PUBLIC_KEY = Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());

    /**
     * Holds each msg.obj the wrapped handler saw. As an instance field it starts empty in JUnit's
     * new instance for each test, and awaitDelivery stops as soon as it has an entry.
     */
    private final List<String> queries = new ArrayList<>();

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String sign(String data) throws Exception {
        // SHA256withRSA over the UTF-8 bytes, Base64-encoded: the signature form verifySignature
        // accepts, as verifySignatureChecksContentAndSign shows.
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(KEYS.getPrivate());
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private static String purchase(String orderCode, long price) {
        // Purchase JSON with state 0 (PURCHASED), the order code as developer payload and the
        // price in cents; purchase("order200", 699) is expected to be delivered as fee=6.99.
        return "{\"purchaseToken\":\"token-" + orderCode + "\",\"purchaseState\":0,\"developerPayload\":\""
                + orderCode + "\",\"payOrderId\":\"pay1\",\"price\":" + price + "}";
    }

    private static ActivityController<HuaweiPaymentActivity> payment(String apkType, String orderCode) {
        // Only builds the controller, leaving callers to choose when create() runs onCreate;
        // orderPrice 6.99 matches the fee the tests look for.
        Intent intent = new Intent()
                .putExtra("apkType", apkType)
                .putExtra("productName", "VIP")
                .putExtra("orderPrice", "6.99")
                .putExtra("orderCode", orderCode)
                .putExtra("productId", "vip_month");
        return Robolectric.buildActivity(HuaweiPaymentActivity.class, intent);
    }

    // Starts the screen with the tests' key, recording each delivery query its handler receives.
    private HuaweiPaymentActivity start(String orderCode) {
        // Built with apkType other and given the test key and handler between construction and
        // create(), so that onCreate, which starts the purchase, already uses them.
        ActivityController<HuaweiPaymentActivity> controller = payment("other", orderCode);
        HuaweiPaymentActivity activity = controller.get();
        activity.publicKey = PUBLIC_KEY;
        final Handler app = activity.handler;
        activity.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Casts obj to String, so every message reaching here must carry a string, then
                // passes the message on so the screen's own handling still runs.
                queries.add((String) msg.obj);
                app.handleMessage(msg);
            }
        };
        return controller.create().get();
    }

    private void awaitDelivery(long millis) throws InterruptedException {
        // Polls in 10 ms steps, idling the main looper each time so posted messages are handled,
        // until a query is recorded or millis have passed; 5000 gives at most 500 rounds. On
        // timeout it returns quietly and leaves the check to the caller's asserts.
        for (long waited = 0; queries.isEmpty() && waited < millis; waited += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void returnFrom(Activity activity, IntentForResult page, Intent result) {
        // Delivers RESULT_OK with the given extras as the answer to that started page, which runs
        // the screen's onActivityResult.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, result);
    }

    private static Intent paid(String data, String signature) {
        return new Intent().putExtra("returnCode", OrderStatusCode.ORDER_STATE_SUCCESS)
                .putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", signature);
    }

    private static IapApiException failure(int code, Intent resolution) {
        return new IapApiException(new Status(code, "failure " + code, resolution));
    }

    private static int back(Activity activity) {
        // 404 marks a missing back extra; if no result was set at all, getResultIntent gives null
        // and this throws.
        return shadowOf(activity).getResultIntent().getIntExtra("back", 404);
    }

    @After
    public void resetStore() {
        // IapClient keeps errors, payment data and owned purchases in static fields, which would
        // otherwise carry over into the next test.
        IapClient.reset();
    }

    /**
     * With apkType yey_yy, create() alone must show the loading dialog and open the payment page
     * with RQ_LAUNCH; the stub copies productId and the order code, as developer payload, into
     * that page's intent.
     */
    @Test
    public void startShowsLoadingAndOpensThePaymentPage() {
        HuaweiPaymentActivity activity = payment("yey_yy", "order1").create().get();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RQ_LAUNCH, page.requestCode);
        assertEquals("vip_month", page.intent.getStringExtra("productId"));
        assertEquals("order1", page.intent.getStringExtra("developerPayload"));
    }

    /**
     * One uncreated screen supplies the expected key fields, and after create() each apkType must
     * select its own key. The set check fails if two keys are equal, since equal keys would hide a
     * wrong mapping.
     */
    @Test
    public void apkTypePicksThePublicKey() {
        HuaweiPaymentActivity keys = payment("other", "order1").get();
        String[][] expected = {
                {"yey_yy", keys.publicKeyYeyYy}, {"xx_sw_as", keys.publicKeySwAs}, {"xx_tb_zw", keys.publicKeyTbZw},
                {"cz_kb_zs", keys.publicKeyKbZs}, {"xx_tb_rjb", keys.publicKeyTbRjb}, {"other", keys.publicKey}};
        HashSet<String> distinct = new HashSet<>();
        for (String[] type : expected) {
            assertEquals(type[0], type[1], payment(type[0], "order1").create().get().publicKey);
            distinct.add(type[1]);
        }
        assertEquals(expected.length, distinct.size());
    }

    /**
     * A canceled page gives the fixed DEFAULT_RESULT_CODE as the result code, while
     * RESULT_CANCELED travels in the back extra.
     */
    @Test
    public void cancelledPaymentReturnsCanceled() {
        HuaweiPaymentActivity activity = start("order1");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, new Intent());

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(BaseActivity.DEFAULT_RESULT_CODE, shadowOf(activity).getResultCode());
        assertEquals(Activity.RESULT_CANCELED, back(activity));
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs twice: order200 is delivered with fee=6.99 from price 699, consumed and answered
     * RESULT_OK; order1 ends with RESULT_CANCELED and its purchase still owned.
     */
    @Test
    public void paidPurchaseIsConsumedOnlyWhenDeliveryAnswers200() throws Exception {
        String data = purchase("order200", 699);
        // The purchase must be owned before the page answers, so that consumption has an entry to
        // remove.
        IapClient.addOwnedPurchase(data, sign(data));
        HuaweiPaymentActivity activity = start("order200");
        returnFrom(activity, shadowOf(activity).getNextStartedActivityForResult(), paid(data, sign(data)));
        awaitDelivery(5000);

        assertTrue(queries.get(0).contains("fee=6.99"));
        assertTrue(IapClient.getOwnedPurchases().isEmpty());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, back(activity));

        String other = purchase("order1", 699);
        IapClient.addOwnedPurchase(other, sign(other));
        // Without clearing, awaitDelivery would see the first run's query and return at once.
        queries.clear();
        activity = start("order1");
        returnFrom(activity, shadowOf(activity).getNextStartedActivityForResult(), paid(other, sign(other)));
        awaitDelivery(5000);

        assertEquals(Activity.RESULT_CANCELED, back(activity));
        assertEquals(Arrays.asList(other), IapClient.getOwnedPurchases());
    }

    /**
     * sign(data + " ") is a valid signature of other content, so only the content check can reject
     * it. The short 300 ms wait just gives a wrongly sent query time to appear.
     */
    @Test
    public void paidPurchaseWithABadSignatureIsNeitherDeliveredNorConsumed() throws Exception {
        String data = purchase("order200", 699);
        IapClient.addOwnedPurchase(data, sign(data));
        HuaweiPaymentActivity activity = start("order200");
        returnFrom(activity, shadowOf(activity).getNextStartedActivityForResult(), paid(data, sign(data + " ")));
        awaitDelivery(300);

        assertTrue(queries.isEmpty());
        assertEquals(1, IapClient.getOwnedPurchases().size());
        assertFalse(activity.isFinishing());
    }

    /**
     * No page result is fed in: the intent fails with ORDER_PRODUCT_OWNED, and from that alone the
     * owned purchase must be found, delivered and consumed.
     */
    @Test
    public void ownedProductIsDeliveredWithItsFeeAndConsumed() throws Exception {
        String data = purchase("order200", 699);
        IapClient.addOwnedPurchase(data, sign(data));
        IapClient.setPurchaseIntentError(failure(OrderStatusCode.ORDER_PRODUCT_OWNED, null));
        HuaweiPaymentActivity activity = start("order200");
        awaitDelivery(5000);

        assertTrue(queries.get(0), queries.get(0).contains("fee=6.99"));
        assertTrue(IapClient.getOwnedPurchases().isEmpty());
        assertEquals(Activity.RESULT_OK, back(activity));
    }

    // The login page opens with RQ_LOGIN; its success result opens the payment page.
    private static void assertLoginLeadsToPayment(HuaweiPaymentActivity activity) throws Exception {
        IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RQ_LOGIN, login.requestCode);

        // Clears the errors so the retry after login succeeds, and gives the payment page data
        // signed with the tests' key.
        IapClient.setEnvReadyError(null);
        IapClient.setPurchaseIntentError(null);
        IapClient.setPaymentData("payment", sign("payment"));
        returnFrom(activity, login, new Intent().putExtra("returnCode", OrderStatusCode.ORDER_STATE_SUCCESS));
        assertEquals(RQ_LAUNCH, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void purchaseIntentNeedingLoginGoesOnAfterLogin() throws Exception {
        // Both codes must send the screen to login; each round starts a fresh screen with the
        // error already set before create().
        for (int code : new int[] {OrderStatusCode.ORDER_HWID_NOT_LOGIN, 60055}) {
            IapClient.setPurchaseIntentError(failure(code, new Intent("login")));
            assertLoginLeadsToPayment(start("order1"));
        }
    }

    @Test
    public void environmentNeedingLoginGoesOnAfterLogin() throws Exception {
        IapClient.setEnvReadyError(failure(OrderStatusCode.ORDER_HWID_NOT_LOGIN, new Intent("login")));
        assertLoginLeadsToPayment(start("order1"));
    }

    /**
     * The purchase is added after start, so only restorePurchases can consume it. The stub's tasks
     * finish inline, so the owned list is empty at once, while delivery still needs awaitDelivery.
     */
    @Test
    public void restorePurchasesConsumesTheOwnedOnes() throws Exception {
        HuaweiPaymentActivity activity = start("order1");
        String data = purchase("order1", 699);
        IapClient.addOwnedPurchase(data, sign(data));
        activity.restorePurchases(RuntimeEnvironment.getApplication());

        assertTrue(IapClient.getOwnedPurchases().isEmpty());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        awaitDelivery(5000);
        assertTrue(queries.get(0), queries.get(0).contains("fee=6.99"));
    }

    /**
     * Changed content and a null signature must both give false, the null case without throwing.
     */
    @Test
    public void verifySignatureChecksContentAndSign() throws Exception {
        assertTrue(HuaweiPaymentActivity.verifySignature("content", sign("content"), PUBLIC_KEY));
        assertFalse(HuaweiPaymentActivity.verifySignature("altered", sign("content"), PUBLIC_KEY));
        assertFalse(HuaweiPaymentActivity.verifySignature("content", null, PUBLIC_KEY));
    }

    /**
     * Passes if any log line written during create() starts with the given prefix.
     */
    @Test
    public void updateCheckReachesTheCallback() {
        payment("other", "order1").create();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.startsWith("onUpdateInfo status: 3,");
        }
        assertTrue(logged);
    }
}
