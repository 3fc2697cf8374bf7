/*
 * Routes once from initData and then closes itself, so the launcher screen never stays in the back
 * stack.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivitySplashBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import unnamed.UserPrefs;

/**
 * Launcher. A first run opens the privacy and permission page (permission_url from config.xml);
 * once it was accepted, the main screen opens directly.
 */
public class CashBusSplashActivity extends CashBusBaseActivity<CashBusBasePresenter<Object>, CashbusactivitySplashBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_splash;
    }

    @Nullable
    @Override
    public CashBusBasePresenter<Object> createPresenter() {
        // No presenter; this screen only routes.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = new Intent(this, CashBusMainActivity.class);
        // The main-screen intent is the default and is replaced only when acceptance is not
        // recorded.
        if (!UserPrefs.isPrivacyAccepted(this)) {
            intent = new Intent(this, CashBusPermissionActivity.class);
            intent.putExtra("permission_url", getString(R.string.permission_url));
        }
        startActivity(intent);
        finish();
    }
}
