/*
 * Collects and submits a user's bank details for a product: a BVN, a payout bank chosen from a
 * server list with its account number, and optionally a repayment card. Loading is chained:
 * onNetworkConnected fetches the bank list, onBankListLoaded builds the picker options and asks
 * for repayment card info, and showRepaymentBankInfo then asks for the saved user info, which
 * onUserInfoLoaded uses to prefill the form from the options already built. The Next button
 * validates the input, then the presenter matches and resolves the BVN. When the server asks for a
 * code, a DND check chooses SMS or voice and a verification dialog opens, and only a successful
 * code check leads to submitBankInfo. Two java.util.Timer countdowns drive the dialog's resend
 * views from a background thread, and onDestroy stops both.
 */
package com.talbefen.zcvgkole.ui.activity.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.adapter.CashBusRepaymentBankListAdapter;
import com.talbefen.zcvgkole.databinding.CashbusactivityBankInfoBinding;
import com.talbefen.zcvgkole.entity.CashBusBVNMatchEntity;
import com.talbefen.zcvgkole.entity.CashBusBVNMobileVerifyCodeEntity;
import com.talbefen.zcvgkole.entity.CashBusBVNResolveEntity;
import com.talbefen.zcvgkole.entity.CashBusBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusDNDEntity;
import com.talbefen.zcvgkole.entity.CashBusOptionEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.bridenia.app.ui.myview.CashBusChoiceMessageDialog;
import com.bridenia.app.ui.myview.CashBusConnectDialog;
import com.bridenia.app.ui.myview.CashBusFailedDialog;
import com.bridenia.app.ui.myview.CashBusGraphicCaptchaDialog;
import com.bridenia.app.ui.myview.CashBusPwdEditText;
import com.bridenia.app.ui.myview.CashBusTipsDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusBankInfoPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BankInfoView;
import unnamed.CashBusApiService;
import unnamed.LoadingDelegate;
import io.reactivex.disposables.Disposable;
import unnamed.RxObserver;
import unnamed.RxSchedulers;

public class CashBusBankInfoActivity extends CashBusBaseActivity<CashBusBankInfoPresenter,ViewDataBinding> implements BankInfoView {

    public CashbusactivityBankInfoBinding bankInfoBinding;
    /**
     * Picker options as (bank code, bank name) pairs, appended in onBankListLoaded.
     * onUserInfoLoaded matches the saved bank code against these keys, so they must be filled
     * before user info arrives.
     */
    public List<CashBusOptionEntity> bankOptions = new ArrayList<>();
    public String bankCode, bankName, productId;
    /**
     * Both hold the strings from showRepaymentBankInfo and stay null until that response arrives.
     * validateInput compares them only through "1".equals, so null counts as not required.
     */
    public String bindState, requiredState;
    /**
     * The selected repayment card. These start as empty strings rather than null, so
     * validateInput's emptiness check and submitBankInfo see "" when no card has been chosen.
     */
    public String repayAuthCode = "", repayBankName = "", repayBankAccount = "", repayBankLogo = "";
    /**
     * These views belong to the most recent verification dialog. showVerifyCodeDialog rebinds them
     * on every call, and the timer tasks read them when they run, so a countdown that is still
     * going updates whichever dialog is newest.
     */
    public LinearLayout smsCodeLayout, voiceCodeLayout, requestVoiceOtpLayout, resendLayout;
    /**
     * Read from the intent extra "verifyStatus", with -1 when the extra is absent.
     * onUserInfoLoaded locks the whole form when the value is 3.
     */
    public int verifyStatus;
    public Timer smsTimer, voiceTimer;
    public TimerTask smsTimerTask, voiceTimerTask;
    /**
     * Countdown starting values in seconds. Each timer's expiry and each stop method put them back
     * to 60 and 180 so the next run starts fresh.
     */
    public int smsCountdown = 60, voiceCountdown = 180;
    ///传过来的验证码
    public String verifyCode = "";
    public CashBusPwdEditText pwdEditText;
    public String mobile;
    /**
     * The DND value from the previous onDndStatus call, or -1 before any result. onDndStatus
     * compares it with the new value to decide whether to send a fresh code and whether to reset
     * the timers.
     */
    public int lastDndState = -1;
    public TextView voiceCodeText, smsOtpText, voiceOtpText, smsTimeText, codeTypeTipText, voiceTimeText;
    /**
     * Written on the timer threads. onDndStatus reads them to avoid sending a new code while the
     * countdown of the same kind is still running.
     */
    public boolean isSmsCounting = false, isVoiceCounting = false;
    /**
     * The channel the code-check request reports. It changes whenever a code is sent by SMS or
     * voice, including a retry through the captcha dialog.
     */
    public String verifyType = "SMS";


    /**
     * Starts true, so the first onResume does not request repayment info. onBankListLoaded sets it
     * to false, and from then on every resume reloads repayment info, for example after returning
     * from the add-card web page.
     */
    public boolean bankListLoaded = true;


    /**
     * 开启语音验证码倒计时定时器
     */
    public final void startVoiceTimer() {
        // The null check keeps a repeat tap from stacking a second timer: while one is running,
        // the countdown just carries on.
        if (voiceTimer == null) {
            voiceTimer = new Timer();
            voiceTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The first tick runs at once (delay 0), so 180 becomes 179 and "179s" shows
                    // right away. The tick after the one that reaches 0 takes the else branch,
                    // about 181 seconds after the start.
                    if (voiceCountdown > 0) {
                        voiceCountdown--;
                        isVoiceCounting = true;
                        // Ticks run on the Timer's background thread, so view changes are posted
                        // to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                voiceCodeLayout.setVisibility(View.VISIBLE);
                                smsCodeLayout.setVisibility(View.GONE);
                                voiceTimeText.setText(voiceCountdown + "s");
                            }
                        });
                    } else {
                        // When the countdown expires the timer cancels itself and resets its state
                        // here, so a later startVoiceTimer sees null and schedules a new one. The
                        // resend options are then shown in place of the countdown.
                        voiceTimer.cancel();
                        voiceTimer = null;
                        voiceCountdown = 180;
                        isVoiceCounting = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resendLayout.setVisibility(View.VISIBLE);
                                voiceCodeLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            };
            voiceTimer.schedule(voiceTimerTask, 0, 1000);
        }
    }

    /**
     * 停止短信验证码倒计时定时器
     */
    public final void stopSmsTimer() {
        // Does nothing if no SMS timer is running. Otherwise it cancels the timer and puts the
        // count back to 60, so the next startSmsTimer begins a full countdown.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
            smsTimerTask = null;
            smsCountdown = 60;
        }
    }

    /**
     * 停止语音验证码倒计时定时器
     */
    public final void stopVoiceTimer() {
        // Same as stopSmsTimer, for the voice countdown, which goes back to 180.
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
            voiceTimerTask = null;
            voiceCountdown = 180;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A java.util.Timer thread keeps running after the activity is gone, so both countdowns
        // are cancelled here.
        stopSmsTimer();
        stopVoiceTimer();
    }


    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // Read again on every network connect, then the chain of loads starts with the bank list,
        // whose response arrives in onBankListLoaded.
        productId = getIntent().getStringExtra("productId");
        verifyStatus = getIntent().getIntExtra("verifyStatus", -1);
        presenter.getBankInfo(this, productId);
    }

    @Override
    public void initData() {
        super.initData();
        // No keyboard opens for bankInfoBinding.d. Its text is set only by the bank picker or the prefill
        // from user info.
        bankInfoBinding.d.setInputType(InputType.TYPE_NULL);

        //点击返回键
        bankInfoBinding.j.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ///点击下一步
        bankInfoBinding.a.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("productId", productId);
                    map.put("bankCode", bankCode);
                    map.put("bankAccount", bankInfoBinding.c.getText().toString());
                    map.put("bvn", bankInfoBinding.e.getText().toString().trim());
                    presenter.matchBvn(CashBusBankInfoActivity.this, map);

                }
            }
        });

        // Opens the add-card flow. The presenter is expected to answer through openBindCardWeb,
        // and the repayment list is refreshed in onResume when the user comes back.
        bankInfoBinding.i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addBindCard(CashBusBankInfoActivity.this, productId);
            }
        });

        bankInfoBinding.q.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone dialer with this USSD string already entered; the user still has
                // to place the call.
                String ussd = "*565*0#";
                // Uri.encode escapes the * and # characters so the tel: URI keeps the whole
                // string.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(ussd)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        bankInfoBinding.b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new CashBusConnectDialog(CashBusBankInfoActivity.this).loadProductData(productId);
            }
        });

        // Shows the trimmed length of the BVN text in p as the user types, for example "0" when
        // empty and "11" for a full number.
        bankInfoBinding.e.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bankInfoBinding.e.getText().toString().trim().length() > 0) {
                    bankInfoBinding.p.setText(String.valueOf(bankInfoBinding.e.getText().toString().trim().length()));
                } else {
                    bankInfoBinding.p.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void initView() {
        // Sets the layout through data binding and stores the generated binding in bankInfoBinding
        // before the base initView runs.
        bankInfoBinding = DataBindingUtil.setContentView(this, R.layout.cashbusactivity_bank_info);
        super.initView();
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        CashBusBaseActivity.setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusactivity_bank_info;
    }

    ///进入输入验证码界面
    @Override
    public void onBvnResolved(CashBusBVNResolveEntity entity) {
        // If the server asks for a code ("1"), the returned mobile is stored for the dialogs and
        // its DND status is checked. Any other state skips verification and submits straight away.
        if (entity.getData().getSendBvnCodeState().equals("1")) {
            mobile = entity.getData().getMobile();
            presenter.checkDnd(entity.getData().getMobile());
        } else {
            submitBankInfo();
        }
    }

    @Override
    public void showRepaymentBankInfo(CashBusRepaymentBankInfoEntity.DataBean data) {
        // User info is requested whatever the bind state, so the form prefill always follows the
        // repayment response.
        presenter.getUserInfo(this, productId);
        bindState = data.getBindState();
        requiredState = data.getRequiredState();
        // When bindState is "1" and cards exist, the list is shown and the first card is
        // preselected. With "1" and an empty list nothing is selected, so the repay fields stay ""
        // and validateInput rejects the form when requiredState is also "1". Any other state hides
        // the card section and the add-card button i.
        if (bindState.equals("1")) {
            if (data.getCardList().size() > 0) {
                CashBusRepaymentBankListAdapter adapter = new CashBusRepaymentBankListAdapter(CashBusBankInfoActivity.this, data.getCardList());
                // A tap on a card in the list replaces the preselected first card.
                adapter.listener = this::selectRepayCard;
                LinearLayoutManager manager = new LinearLayoutManager(this);
                bankInfoBinding.l.setLayoutManager(manager);
                bankInfoBinding.l.setAdapter(adapter);
                selectRepayCard(data.getCardList().get(0));
            }
        } else {
            bankInfoBinding.o.setVisibility(View.GONE);
            bankInfoBinding.k.setVisibility(View.GONE);
            bankInfoBinding.i.setVisibility(View.GONE);
            bankInfoBinding.n.setVisibility(View.GONE);
        }

    }

    /** The card that repayments are taken from: the first one, or the one the user taps. */
    private void selectRepayCard(CashBusRepaymentBankInfoEntity.DataBean.CardListBean cardListBean) {
        repayAuthCode = cardListBean.getAuthCode();
        repayBankAccount = cardListBean.getBankAccount();
        repayBankName = cardListBean.getBankName();
        repayBankLogo = cardListBean.getBankLogo();
    }

    @Override
    public void onUserInfoLoaded(CashBusUserInfoEntity.DataBean data) {
        //初始化用户信息
        if (!TextUtils.isEmpty(data.getBvn())) {
            bankInfoBinding.e.setText(data.getBvn());
            bankInfoBinding.e.setEnabled(false);
        }

        // Every option is checked against the saved bank code. If keys repeat, the last match
        // wins. When nothing matches, the bank name and account stay empty.
        for (CashBusOptionEntity bankOption : bankOptions) {
            if (data.getReceiveBankCode() != null && data.getReceiveBankCode().equals(bankOption.getKey())) {
                bankInfoBinding.d.setText(bankOption.getValue());
                bankInfoBinding.c.setText(data.getReceiveBankAccount());
                bankCode = bankOption.getKey();
                bankName = bankOption.getValue();
            }
        }

        String userName = data.getFirstName() + " " + data.getLastName();

        // The user's full name is inserted into the HTML warning, coloured orange.
        bankInfoBinding.m.setText(Html.fromHtml("Please ensure that the BVN belongs to you and" + " matches your full name <font color=\"#F27502\">" + userName + "</font>. You will not be able to change the BVN" + " once it\u2019s saved."));
        // With verifyStatus 3, every input, the bank picker and Next are disabled, and Next gets a
        // grey background.
        if (verifyStatus == 3) {
            bankInfoBinding.h.setEnabled(false);
            bankInfoBinding.e.setEnabled(false);
            bankInfoBinding.f.setEnabled(false);
            bankInfoBinding.c.setEnabled(false);
            bankInfoBinding.g.setEnabled(false);
            bankInfoBinding.d.setEnabled(false);
            bankInfoBinding.a.setBackground(getResources().getDrawable(R.drawable.cashbusbg_bcbcbc_12));
            bankInfoBinding.a.setEnabled(false);
        }
    }

    @Override
    public void onDndStatus(CashBusDNDEntity entity) {
        // A DND value of 1 leads to a voice code (dialog type 2), and 0 or 10 lead to SMS (type
        // 1). On the first result a code is sent. On the same result as last time a code is sent
        // only if that kind's countdown is not running. On a changed result both timers are reset
        // and a new code is sent. Any other value shows no dialog and leaves lastDndState as it
        // was.
        if (entity.getData() == 1) {
            if (lastDndState == -1) {
                showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 2, true, false);
            } else if (lastDndState == entity.getData()) {
                if (!isVoiceCounting) {
                    showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 2, true, false);
                } else {
                    showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 2, false, false);
                }
            } else {
                showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 2, true, true);
            }
            lastDndState = entity.getData();
        } else if (entity.getData() == 0 || entity.getData() == 10) {
            if (lastDndState == -1) {
                showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 1, true, false);
            } else if (lastDndState == entity.getData()) {
                if (!isSmsCounting) {
                    showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 1, true, false);
                } else {
                    showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 1, false, false);
                }
            } else {
                showVerifyCodeDialog(CashBusBankInfoActivity.this, mobile, 1, true, true);
            }
            lastDndState = entity.getData();
        }


    }

    @Override
    public void showBvnError(String message) {
        // Marks the field h with an empty error text and explains the failure in a dialog.
        bankInfoBinding.h.setError("", false);
        new CashBusFailedDialog(this, message).show();
    }

    @Override
    public void showVerifyCodeRetry(String type) {
        // Opens a captcha dialog for a code that has to be sent again. The captcha the user enters
        // goes with the resend, and verifyType is updated so the later code check reports the
        // channel used.
        CashBusGraphicCaptchaDialog dialog = new CashBusGraphicCaptchaDialog(this, mobile);
        dialog.setOnClick(new CashBusGraphicCaptchaDialog.OnClick() {
            @Override
            public void confirm(String captcha) {
                sendVerifyCode(mobile, type, captcha);
                verifyType = type;
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // productId is reread from the intent before the refresh so the repayment request always
        // uses the id this screen was opened with.
        productId = getIntent().getStringExtra("productId");
        if (!bankListLoaded) {
            presenter.getRepaymentBankInfo(CashBusBankInfoActivity.this, productId);
        }
    }

    @Override
    public void onBankListLoaded(List<CashBusBankInfoEntity.DataBean> data) {
        // Repayment info is requested here, before the options are built. Its response then asks
        // for user info, and the prefill in onUserInfoLoaded uses the options filled below.
        presenter.getRepaymentBankInfo(CashBusBankInfoActivity.this, productId);
        if (data != null && data.size() > 0) {
            for (CashBusBankInfoEntity.DataBean bankInfoBean : data) {
                CashBusOptionEntity bankOption = new CashBusOptionEntity(bankInfoBean.getBankCode(), bankInfoBean.getBankName());
                bankOptions.add(bankOption);
            }
        }
        // From now on onResume reloads repayment info on every return to this screen.
        bankListLoaded = false;

        //创建自定义选择器
        bankInfoBinding.g.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                bankInfoBinding.g.requestFocus();
                CashBusChoiceMessageDialog dialog = new CashBusChoiceMessageDialog(CashBusBankInfoActivity.this, bankOptions, getResources().getString(R.string.bank_name));
                dialog.setOnClick(new CashBusChoiceMessageDialog.OnClick() {
                    @Override
                    public void itemClick(CashBusOptionEntity option) {
                        bankInfoBinding.d.setText(option.getValue());
                        bankCode = option.getKey();
                        bankName = option.getValue();
                    }
                });
                dialog.bottom_show();
            }
        });
    }

    @Override
    public void openBindCardWeb(String url) {
        Intent intent = new Intent(CashBusBankInfoActivity.this, CashBusCreditScoreWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Add Bank Card");
        intent.putExtra("isshow", true);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    /**
     * description: 申请输入信息校验
     */

    public final boolean validateInput() {

        // Checks run in order and stop at the first failure, which marks the field and shows a
        // message. For example "2212345678" (10 chars) fails the length check, and "12345678901"
        // passes it but fails the "22" prefix check. The checks then move on to bank name and
        // account number, and last to the repayment card.
        if (TextUtils.isEmpty(bankInfoBinding.e.getText().toString().trim())) {
            bankInfoBinding.h.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_no_bvn));
            return false;
        }

        // Only a minimum is checked: 11 or more trimmed characters pass this step.
        if (bankInfoBinding.e.getText().toString().trim().length() < 11) {
            bankInfoBinding.h.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_user_msg_error_bvn));
            return false;
        }

        if (!bankInfoBinding.e.getText().toString().trim().startsWith("22")) {
            bankInfoBinding.h.setError("", false);
            new CashBusTipsDialog(CashBusBankInfoActivity.this).show("Please enter a valid 11-digit BVN starting with 22.");
            return false;
        }

        if (TextUtils.isEmpty(bankInfoBinding.d.getText().toString().trim())) {
            bankInfoBinding.g.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_bankname));
            return false;
        }

        if (TextUtils.isEmpty(bankInfoBinding.c.getText().toString().trim())) {
            bankInfoBinding.f.setError("", false);
            ToastUtils.showShort(getResources().getString(R.string.t_msg_no_banknum));
            return false;
        }

        // bindState and requiredState come from showRepaymentBankInfo; until that response arrives
        // they are null and no card is asked for. When both are "1", all four repayment card
        // values must be present.
        if ("1".equals(bindState) && "1".equals(requiredState)) {
            if (TextUtils.isEmpty(repayAuthCode) || TextUtils.isEmpty(repayBankName) || TextUtils.isEmpty(repayBankAccount) || TextUtils.isEmpty(repayBankLogo)) {
                ToastUtils.showShort(getResources().getString(R.string.t_msg_no_repaybanknum));
                return false;
            }
        }
        return true;
    }

    /**
     * 说明：校验完BVN信息的响应
     */
    @Override
    public void onBvnMatched(CashBusBVNMatchEntity entity) {
        // A BVN match success leads to the resolve request, whose response arrives in
        // onBvnResolved.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bvn", bankInfoBinding.e.getText().toString().trim());
        presenter.resolveBvn(this, map);
    }

    @Nullable
    @Override
    public CashBusBankInfoPresenter createPresenter() {
        return new CashBusBankInfoPresenter(this);
    }

    /**
     * description: 提交收款信息
     */
    public final void submitBankInfo() {
        // Assembles the save request from the picker's bank code and name, the trimmed account and
        // BVN, and the selected repayment card. The card values are "" when no card is selected.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("receiveBankCode", bankCode);
        map.put("receiveBankName", bankName);
        map.put("receiveBankAccount", bankInfoBinding.c.getText().toString().trim());
        map.put("repayAuthCode", repayAuthCode);
        map.put("repayBankName", repayBankName);
        map.put("repayBankAccount", repayBankAccount);
        map.put("repayBankLogo", repayBankLogo);
        map.put("bvn", bankInfoBinding.e.getText().toString().trim());
        map.put("productId", productId);
        presenter.saveUserInfo(CashBusBankInfoActivity.this, map);
    }




    /**
     * Only forwards to the presenter. An empty captcha is passed for normal sends, and the captcha
     * dialog supplies a real one on retry.
     */
    public void sendVerifyCode(String mobile, String verifyType, String captcha) {
        presenter.sendVerifyCode(mobile, verifyType, captcha);
    }

    /**
     * 验证码弹窗
     *
     * @param mContext
     * @param phonenum 手机号码
     * @param code     类型
     */
    public final void showVerifyCodeDialog(Context mContext, final String phonenum, final int code, final boolean isSended, final boolean isReset) {
        // Each call builds a new dialog. A user must close it with the close button or a
        // successful code check, because it cannot be cancelled.
        final Dialog dialog = new Dialog(mContext, R.style.mydialogstyle);
        View view = View.inflate(mContext, R.layout.cashbusdialog_verify_code, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        TextView tvPhone = view.findViewById(R.id.phonenum);
        // The first six characters of the number are masked, for example "08012345678" becomes
        // "******45678". replace swaps every occurrence of that six-character run, and a number
        // shorter than six characters makes substring throw.
        tvPhone.setText(phonenum.replace(phonenum.substring(0, 6), "******"));
        pwdEditText = view.findViewById(R.id.id_pws_edt);
        voiceTimeText = view.findViewById(R.id.id_voice_time);

        pwdEditText.setOnTextChangeListener(new CashBusPwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String password) {
                // The code is stored only once all boxes are filled, so a partial edit leaves the
                // previous full code (or "") in verifyCode.
                if (password.length() == pwdEditText.getTextLength()) {
                    verifyCode = password;
                }
            }
        });
        view.findViewById(R.id.id_img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        smsCodeLayout = view.findViewById(R.id.id_smscode_lnlayout);
        voiceCodeLayout = view.findViewById(R.id.id_voicecode_lnlayout);
        requestVoiceOtpLayout = view.findViewById(R.id.id_request_voice_otp_lin);
        resendLayout = view.findViewById(R.id.id_resend_layout);
        voiceCodeText = view.findViewById(R.id.id_get_voice_code);
        smsOtpText = view.findViewById(R.id.id_request_sms_otp);
        voiceOtpText = view.findViewById(R.id.id_request_voice_otp);
        smsTimeText = view.findViewById(R.id.id_sms_time);
        codeTypeTipText = view.findViewById(R.id.code_type_tip);

        // A reset hides both countdown areas and stops both timers. Otherwise only the timer of
        // the other channel is stopped, and a running countdown of the chosen channel keeps
        // ticking into this dialog's views.
        if (isReset) {
            voiceCodeLayout.setVisibility(View.GONE);
            smsCodeLayout.setVisibility(View.GONE);
            stopSmsTimer();
            stopVoiceTimer();
        } else {
            if (code == 1) {
                stopVoiceTimer();
            } else if (code == 2) {
                stopSmsTimer();
            } else if (code == 10) {
                stopVoiceTimer();
            }
        }
        // With isSended a code is sent and its countdown is started. The tip text, the request
        // type and verifyType all follow the dialog type.
        if (isSended) {
            if (code == 1) {
                codeTypeTipText.setText(R.string.ucash_just_sent_you_a_text_message_to_the);
                sendVerifyCode(phonenum, "SMS", "");
                startSmsTimer();
                verifyType = "SMS";
            } else if (code == 2) {
                codeTypeTipText.setText(R.string.ucash_just_sent_you_a_voice_message_to_the);
                sendVerifyCode(phonenum, "VOICE", "");
                startVoiceTimer();
                verifyType = "VOICE";
            } else if (code == 10) {
                codeTypeTipText.setText(R.string.ucash_just_sent_you_a_text_message_to_the);
                sendVerifyCode(phonenum, "SMS", "");
                startSmsTimer();
                verifyType = "SMS";
            }
        } else {
            // When no new code is sent, only the other channel's timer is stopped, so an SMS or
            // voice countdown already running continues.
            if (code == 1) {
                stopVoiceTimer();
            } else if (code == 2) {
                stopSmsTimer();
            } else if (code == 10) {
                stopVoiceTimer();
            }
        }
        //通过短信重发
        smsOtpText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SMS resend clears the entered code, hides the resend options and starts a
                // new 60-second countdown.
                pwdEditText.clearText();
                smsCodeLayout.setVisibility(View.VISIBLE);
                resendLayout.setVisibility(View.GONE);
                sendVerifyCode(phonenum, "SMS", "");
                startSmsTimer();
                verifyType = "SMS";
            }
        });
        //通过语音重发
        voiceOtpText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice resend does the same as the SMS resend but uses the 180-second voice
                // countdown.
                pwdEditText.clearText();
                resendLayout.setVisibility(View.GONE);
                voiceCodeLayout.setVisibility(View.VISIBLE);
                sendVerifyCode(phonenum, "VOICE", "");
                startVoiceTimer();
                verifyType = "VOICE";
            }
        });

        // Switches to voice from the voice-code link: it hides that link area and shows the voice
        // countdown.
        voiceCodeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过语音重发
                sendVerifyCode(phonenum, "VOICE", "");
                startVoiceTimer();
                requestVoiceOtpLayout.setVisibility(View.GONE);
                voiceCodeLayout.setVisibility(View.VISIBLE);
                verifyType = "VOICE";
            }
        });
        //点击got it确认
        view.findViewById(R.id.id_got_it).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the number, the last channel used and the last full code entered.
                // verifyCode is "" if no complete code has been typed.
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", phonenum);
                map.put("verifyType", verifyType);
                map.put("verifyCode", verifyCode);
                CashBusApiService.getInstance()
                        .verifyMobileCode(map)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new RxObserver<CashBusBVNMobileVerifyCodeEntity>() {
                            @Override
                            public void onNext(CashBusBVNMobileVerifyCodeEntity entity) {
                                // Only code "100200" closes the dialog and submits the bank info.
                                // For "100500" the server message is shown and the dialog stays
                                // open; other codes change nothing here.
                                if (entity.getCode().equals("100200")) {
                                    dialog.dismiss();
                                    submitBankInfo();
                                } else if (entity.getCode().equals("100500")) {
                                    ToastUtils.showShort(entity.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }

                            @Override
                            public void onSubscribe(Disposable rxDisposable) {
                                super.onSubscribe(rxDisposable);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
            }
        });

        dialog.show();
    }

    @Override
    public void onCreditScoreUrl(String url) {

        // The credit score page opens only for a non-empty url, but this screen finishes in both
        // cases.
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(this, CashBusCreditScoreWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "Credit Score");
            intent.putExtra("verify_id", "");
            intent.putExtra("type", "credit");
            startActivity(intent);
        }

        finish();
    }

    /**
     * 开启短信验证码倒计时定时器
     */
    public final void startSmsTimer() {
        // The same scheme as startVoiceTimer with 60 seconds: the first tick shows "59s", and the
        // tick after reaching 0 cancels the timer and shows the resend options.
        if (smsTimer == null) {
            smsTimer = new Timer();
            smsTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (smsCountdown > 0) {
                        smsCountdown--;
                        isSmsCounting = true;
                        // The tick is posted through the time view's handler, which runs on the
                        // main thread like runOnUiThread.
                        smsTimeText.post(new Runnable() {
                            @Override
                            public void run() {
                                voiceCodeLayout.setVisibility(View.GONE);
                                smsCodeLayout.setVisibility(View.VISIBLE);
                                smsTimeText.setText(smsCountdown + "s");
                            }
                        });
                    } else {
                        smsTimer.cancel();
                        smsTimer = null;
                        smsCountdown = 60;
                        isSmsCounting = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                smsCodeLayout.setVisibility(View.GONE);
                                resendLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            };
            smsTimer.schedule(smsTimerTask, 0, 1000);
        }
    }

    @Override
    public void showLoading() {
        // The loading indicator is shown and hidden by LoadingDelegate for this activity.
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }
}
