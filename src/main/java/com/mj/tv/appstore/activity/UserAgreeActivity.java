/*
 * Shows a user agreement and a privacy policy that the user must accept before going further.
 * onCreate loads both texts from string resources before initView binds the views. initView
 * renders the agreement first and sends every tap to onClick. The isSelect checkbox state decides
 * whether the agree button saves acceptance and closes the screen or only shows a prompt. Refusing
 * shuts down the whole app, and the back key never leaves the screen.
 */
package com.mj.tv.appstore.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mj.tv.appstore.R;
import com.mj.tv.appstore.common.ActivityStack;
import com.mj.tv.appstore.manager.prefs.SpUtils;

// User agreement screen: binds the views, switches between the agreement
// and privacy text, toggles the checkbox, and handles the agree, refuse and back actions.
public class UserAgreeActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_title, tv_content, tv_user_agreement, tv_privacy_policy;
    private ImageView iv_select;
    private Button btn_agree, btn_refuse;
    /**
     * Holds HTML markup loaded in onCreate, passed through Html.fromHtml each time this text is
     * shown.
     */
    private String agreementContent = "";
    private String privacyContent = "";
    /**
     * Starts unchecked and changes only on taps on iv_select; both the agree button and
     * onBackPressed read it.
     */
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);
        // Both texts must be loaded before initView, because initView renders agreementContent at
        // once.
        agreementContent = getString(R.string.agreement_content);
        privacyContent = getString(R.string.privacy_content);
        initView();
    }

    private void initView() {

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        iv_select = findViewById(R.id.iv_select);

        tv_user_agreement = findViewById(R.id.tv_user_agreement);  //用户协议
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);  //隐私政策
        btn_agree = findViewById(R.id.btn_agree);
        btn_refuse = findViewById(R.id.btn_refuse);

        tv_title.setText("用户协议");
        // The agreement is shown by default, until the privacy policy link is clicked.
        tv_content.setText(Html.fromHtml(agreementContent));

        iv_select.setOnClickListener(this);
        btn_agree.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);

        // Gives the focused link a red colour and turns it yellow when focus leaves, so the
        // current focus target is visible.
        tv_user_agreement.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_user_agreement.setTextColor(Color.RED);
                } else {
                    tv_user_agreement.setTextColor(Color.YELLOW);
                }
            }
        });

        tv_privacy_policy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_privacy_policy.setTextColor(Color.RED);
                } else {
                    tv_privacy_policy.setTextColor(Color.YELLOW);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_select) {
            // Each tap flips the state, and the icon is then swapped to match it.
            isSelect = !isSelect;
            if (isSelect) {
                iv_select.setImageResource(R.drawable.icon_xb_gou_focus);
            } else {
                iv_select.setImageResource(R.drawable.icon_xb_no_gou_focus);
            }

        } else if (v.getId() == R.id.tv_user_agreement) {

            tv_title.setText("用户协议");
            tv_content.setText(Html.fromHtml(agreementContent));

        } else if (v.getId() == R.id.tv_privacy_policy) {
            tv_title.setText("隱私政策");
            tv_content.setText(Html.fromHtml(privacyContent));

        } else if (v.getId() == R.id.btn_agree) {

            // Without the checkbox ticked, only a toast appears and nothing is saved.
            if (!isSelect) {
                Toast.makeText(UserAgreeActivity.this, "请勾选用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            } else {
                // Saves acceptance under the key "agree", sets result code 2022 for the calling
                // activity, then closes this screen.
                SpUtils.putBoolean(UserAgreeActivity.this, "agree", true);
                setResult(2022);
                finish();
            }
        } else if (v.getId() == R.id.btn_refuse) {
            // Closes the activities held in ActivityStack, then ends the process.
            ActivityStack.getInstance().exit();//退出app
            System.exit(0);
        }
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is never called, so back never closes this screen; each branch only
        // shows a prompt, with different text.
        if (!isSelect) {
            Toast.makeText(UserAgreeActivity.this, "请勾选用户协议和隐私政策", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UserAgreeActivity.this, "请同意勾选用户协议和隐私政策", Toast.LENGTH_SHORT).show();
        }
    }
}
