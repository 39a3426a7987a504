/*
 * Registers every screen with the shared ActivityStack after creation and unregisters it on
 * destruction, so ActivityStack.exit() reaches exactly the screens still alive.
 */
package com.mj.tv.appstore.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mj.tv.appstore.common.ActivityStack;

// Base of the app's screens: each one is held in ActivityStack while it exists.
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
