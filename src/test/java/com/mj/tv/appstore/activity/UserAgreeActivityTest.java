/*
 * Exercises UserAgreeActivity under Robolectric through its views. A tick box gates the agree
 * button, two links swap the shown title and HTML text, back only reminds, and refuse finishes
 * every screen and ends the process. Expected texts come from the same string resources, rendered
 * through Html.fromHtml.
 */
package com.mj.tv.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.mj.tv.appstore.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserAgreeActivityTest {
    private static final String REMINDER = "请勾选用户协议和隐私政策";

    /**
     * Set in a field initializer, so JUnit's new instance for each test gets its own created,
     * started and resumed screen.
     */
    private final UserAgreeActivity activity = Robolectric.setupActivity(UserAgreeActivity.class);

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private String html(int id) {
        return Html.fromHtml(activity.getString(id)).toString();
    }

    private int icon() {
        ImageView select = activity.findViewById(R.id.iv_select);
        // Reads which drawable resource the tick box's image was created from, so tests can tell
        // ticked from unticked.
        return shadowOf(select.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnTheAgreement() {
        assertEquals("用户协议", text(R.id.tv_title).getText().toString());
        assertEquals(html(R.string.agreement_content), text(R.id.tv_content).getText().toString());
        assertEquals(R.drawable.icon_xb_no_gou_focus, icon());
    }

    @Test
    public void tickBoxSwapsItsIconBothWays() {
        activity.findViewById(R.id.iv_select).performClick();
        assertEquals(R.drawable.icon_xb_gou_focus, icon());
        activity.findViewById(R.id.iv_select).performClick();
        assertEquals(R.drawable.icon_xb_no_gou_focus, icon());
    }

    @Test
    public void linksSwapTitleAndText() {
        text(R.id.tv_privacy_policy).performClick();
        assertEquals("隱私政策", text(R.id.tv_title).getText().toString());
        assertEquals(html(R.string.privacy_content), text(R.id.tv_content).getText().toString());

        text(R.id.tv_user_agreement).performClick();
        assertEquals("用户协议", text(R.id.tv_title).getText().toString());
        assertEquals(html(R.string.agreement_content), text(R.id.tv_content).getText().toString());
    }

    @Test
    public void agreeWhileUntickedOnlyReminds() {
        activity.findViewById(R.id.btn_agree).performClick();
        assertEquals(REMINDER, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeWhileTickedStoresTheFlagAndReturns2022() {
        activity.findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.btn_agree).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("agree", false));
        assertEquals(2022, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRemindsAndStays() {
        activity.onBackPressed();
        assertEquals(REMINDER, ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_select).performClick();
        activity.onBackPressed();
        assertEquals("请同意勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refuseFinishesTheStackAndExits() {
        UserAgreeActivity other = Robolectric.setupActivity(UserAgreeActivity.class);
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so installing and later restoring the manager is not
        // refused. checkExit turns System.exit into an exception carrying the status, so the test
        // survives the call and can check that the status was 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.btn_refuse).performClick();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void focusTurnsALinkRed() {
        TextView link = text(R.id.tv_privacy_policy);
        link.getOnFocusChangeListener().onFocusChange(link, true);
        assertEquals(Color.RED, link.getCurrentTextColor());
        link.getOnFocusChangeListener().onFocusChange(link, false);
        assertEquals(Color.YELLOW, link.getCurrentTextColor());
    }
}
