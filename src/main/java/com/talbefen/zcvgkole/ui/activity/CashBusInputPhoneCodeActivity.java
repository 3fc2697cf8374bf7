/*
 * Handles the code-entry step of login. It reads the mobile from the intent, then sends mobile and
 * code to the presenter either when a full-length code is typed into codeEdit or when the login
 * button is pressed. The presenter reports back through onCodeSent after a resend and through
 * onLoggedIn on success; onLoggedIn stores the session and returns RESULT_OK to the caller. The
 * mobile field is set once in initView and reused by every later request.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityInputPhoneCodeBinding;
import com.talbefen.zcvgkole.entity.CashBusLoginEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusLoginPresenter;

import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;
import unnamed.LoginView;
import unnamed.UserPrefs;

/**
 * Login, second step: the code sent to "mobile". A full code logs in; the token and mobile are
 * kept and the step closes with RESULT_OK.
 */
public class CashBusInputPhoneCodeActivity extends CashBusBaseActivity<CashBusLoginPresenter, CashbusactivityInputPhoneCodeBinding>
        implements View.OnClickListener, LoginView {
    /**
     * Null if the caller put no "mobile" extra; it is passed as is to both login and resend.
     */
    public String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_input_phone_code;
    }

    @Nullable
    @Override
    public CashBusLoginPresenter createPresenter() {
        return new CashBusLoginPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mobile = getIntent().getStringExtra("mobile");
        binding.phoneText.setText(mobile);
        binding.backBtn.setOnClickListener(this);
        binding.resendBtn.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
        // Starts login as soon as the typed length equals the field's configured length, so the
        // user need not press the button.
        binding.codeEdit.setOnTextChangeListener(code -> {
            if (code.length() == binding.codeEdit.getTextLength()) {
                presenter.login(this, mobile, code);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A click that isFastClick flags is dropped before any request is sent.
        if (BitmapUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.login_btn:
                presenter.login(this, mobile, binding.codeEdit.getText().toString());
                break;
            case R.id.resend_btn:
                presenter.sendLoginCode(this, mobile);
                break;
            default:
                finish();
        }
    }

    @Override
    public void onCodeSent(String mobile) {
        ToastUtils.showShort(R.string.verify_code_sent);
    }

    @Override
    public void onLoggedIn(CashBusLoginEntity.DataBean data) {
        UserPrefs.setToken(this, data.getToken());
        UserPrefs.setUserMobile(this, data.getMobile());
        setResult(RESULT_OK);
        finish();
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
