/*
 * Shows the app version and lets the user log out. The mobile number from the launching intent is
 * passed to the presenter's logout request. onLogoutResult clears the stored token and mobile and
 * closes the screen on success; on failure it shows the server message and stays.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbussettingLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusLogOutEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusSettingPresenter;

import unnamed.LoadingDelegate;
import unnamed.BitmapUtils;
import unnamed.UserPrefs;
import unnamed.SettingView;

public class CashBusSettingActivity extends CashBusBaseActivity<CashBusSettingPresenter, CashbussettingLayoutBinding>
        implements  View.OnClickListener, SettingView {

    public String userMobile = "";

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();

        // The version name from AppUtils is shown with a "V" prefix.
        binding.versionText.setText("V"+AppUtils.getAppVersionName());
        userMobile = getIntent().getStringExtra("userMobile");
    }

    @Override
    public void initData() {
        super.initData();
        binding.backLayout.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
    }

    @Override
    @Nullable
    public CashBusSettingPresenter createPresenter() {
        return new CashBusSettingPresenter(this);
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);

    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbussetting_layout;
    }

    @Override
    public void onLogoutResult(CashBusLogOutEntity cashBusLogOutEntity) {

        if (cashBusLogOutEntity.isStatus()) {
            //退出登录成功
            UserPrefs.setToken(this,"");
            UserPrefs.setUserMobile(this,"");

            // Loading is hidden in both branches, since the presenter's reply ends the request.
            hideLoading();

            ToastUtils.showShort("Logout Successful");

            finish();
        } else {
            hideLoading();
            ToastUtils.showShort(cashBusLogOutEntity.getMessage());

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.back_layout:
                if (BitmapUtils.isFastClick()) return;
                finish();
                break;
                case R.id.login_out://退出登录
                    // The fast-click guard stops a double tap from sending two logout requests.
                    if (BitmapUtils.isFastClick()) return;
                    presenter.requestLogOut(this,userMobile);
                    break;

        }
    }

}
