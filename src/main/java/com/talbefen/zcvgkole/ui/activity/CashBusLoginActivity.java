/*
 * Drives the mobile-entry step of login: the get-code button sends the trimmed mobile to the
 * presenter, and its onCodeSent callback opens the code step for that mobile with REQUEST_CODE.
 * When that step comes back with RESULT_OK, this screen finishes too. Any other result, such as
 * the user backing out, leaves it open for another try.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityLoginBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusLoginPresenter;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.LoginView;

/**
 * Login, first step: the mobile number. Once the server has sent the code, the code step opens;
 * when it logs the user in, both steps close so the calling screen reloads in onResume.
 */
public class CashBusLoginActivity extends CashBusBaseActivity<CashBusLoginPresenter, CashbusactivityLoginBinding>
        implements View.OnClickListener, LoginView {
    /**
     * Tags the result of the code step so that onActivityResult only reacts to that launch.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_login;
    }

    @Nullable
    @Override
    public CashBusLoginPresenter createPresenter() {
        return new CashBusLoginPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.backBtn.setOnClickListener(this);
        binding.getCodeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (BitmapUtils.isFastClick()) return;
        if (view.getId() == R.id.get_code_btn) {
            presenter.sendLoginCode(this, binding.mobileEdit.getText().toString().trim());
        } else {
            finish();
        }
    }

    @Override
    public void onCodeSent(String mobile) {
        Intent intent = new Intent(this, CashBusInputPhoneCodeActivity.class);
        // The mobile passed back in the callback is forwarded, rather than re-read from the edit
        // text.
        intent.putExtra("mobile", mobile);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }
}
