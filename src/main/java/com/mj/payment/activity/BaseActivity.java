/*
 * Holds one shared result code for the payment screens, RESULT_FIRST_USER, which differs from the
 * platform's RESULT_OK and RESULT_CANCELED.
 */
package com.mj.payment.activity;

import android.app.Activity;

// Base of the payment screens. DEFAULT_RESULT_CODE is the result code that onBackPressed hands
// back to the caller; the outcome of the payment travels in the extra "back".
public class BaseActivity extends Activity {
    protected static final int DEFAULT_RESULT_CODE = RESULT_FIRST_USER;
}
