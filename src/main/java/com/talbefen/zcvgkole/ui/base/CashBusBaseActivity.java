/*
 * Base activity for the MVP screens. The final onCreate drops a duplicate launcher start and
 * applies the status bar style. It then creates the presenter and attaches it as a lifecycle
 * observer, inflates the data-binding layout, and calls initView, onNetworkConnected and initData
 * in that order for subclasses to override. While resumed, the activity holds a connectivity
 * receiver that shows a no-network dialog when the network is lost and calls onNetworkConnected
 * again when it returns. A static currentActivity tracks the resumed instance and drives the
 * double-press exit on the main screen.
 */
package com.talbefen.zcvgkole.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.receiver.CashBusNetStatusReceiver;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.bridenia.app.ui.myview.CashBusNoNetWorkDialog;

import unnamed.LogUtils;
import unnamed.StatusBarHelper;

public abstract class CashBusBaseActivity<T extends CashBusBasePresenter, B extends ViewDataBinding> extends AppCompatActivity {
    public T presenter;
    public B binding;
    /**
     * Set in onCreate and onResume and cleared in onPause, so it is null between screens;
     * onBackPressed reads it rather than this.
     */
    public static Activity currentActivity;
    public CashBusNetStatusReceiver netStatusReceiver = null;
    public CashBusNoNetWorkDialog noNetWorkDialog;
    /**
     * Static, so all instances share one two-press window; it starts at 0, so the first press
     * always falls outside the window.
     */
    public static long lastBackPressTime;
    /**
     * When false, no dialog is created or shown on disconnect, and unless one was created earlier
     * the receiver will not re-run onNetworkConnected on reconnect either.
     */
    public boolean showNoNetDialog = true;


    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = activity.getWindow();
            // Clearing translucency and enabling bar backgrounds lets the window paint its own
            // status bar colour; the light-status-bar flag switches the bar icons to dark.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 获取布局 ID
     */
    public abstract int getLayoutId();

    /**
     * 创建Presenter
     */
    @Nullable
    public abstract T createPresenter();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher intent delivered to an activity that is not the task root means the app's
        // task already exists; finishing returns the user to it instead of stacking a second copy,
        // and the return skips all setup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }


        StatusBarHelper.with(this)
                .defaultStyle()
                .darkFont(true)
                .apply();


        // 初始化 Presenter
        presenter = createPresenter();
        // The presenter is optional; when present it receives this activity's lifecycle events.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }

        // 一行代码搞定 DataBinding
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        currentActivity = this;
        // 初始化视图和数据
        initView();
        // Runs the same hook the receiver uses on reconnect, so startup and reconnect share one
        // loading path.
        onNetworkConnected();
        initData();
    }


    /**
     * 初始化视图
     */
    public void initView() {
        // 子类可选择实现
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // 子类可选择实现
    }

    @Override
    public void onBackPressed() {
        // On the main screen the first Back press only records the time; a second press within
        // 2000 ms falls through to the default finish. E.g. presses at t=5000 and t=6200: the
        // first stores 5000, the second sees 1200, which is not over 2000, and exits.
        if (currentActivity instanceof CashBusMainActivity) {
            // 判断是否距离上次点击返回已经超过2000ms
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                return;
            }
        }
        super.onBackPressed();
    }

    public void onNetworkConnected() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and re-registering in onResume keeps one registration per resumed
        // period; the field is nulled so onResume builds a new receiver.
        currentActivity = null;
        if (netStatusReceiver != null) {
            unregisterReceiver(netStatusReceiver);
            netStatusReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        initNetStatusReceiver();
    }

    /**
     * 显示无网Dialog
     */
    public void initNetStatusReceiver() {
        try {
            //注册无网自定义弹窗
            if (netStatusReceiver == null) {
                netStatusReceiver = new CashBusNetStatusReceiver();
            }

            // The listener is reattached on every resume. On reconnect it runs onNetworkConnected
            // and dismisses the dialog only if a dialog was ever created; on disconnect the dialog
            // is made lazily once and reused.
            netStatusReceiver.setListener(newStatus -> {
                LogUtils.log("initReceiver", "广播监听的网络状态：" + newStatus);
                if (newStatus) {
                    //关闭无网弹出框
                    if (getNoNetWorkDialog() != null) {
                        onNetworkConnected();
                        getNoNetWorkDialog().dismiss();
                    }
                } else {
                    if (showNoNetDialog) {
                        //弹出无网弹出框
                        if (getNoNetWorkDialog() == null) {
                            setNoNetWorkDialog(new CashBusNoNetWorkDialog(CashBusBaseActivity.this));
                        }
                        getNoNetWorkDialog().ShouDialog();
                    }
                }
            });
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Failures are logged, not rethrown, so onResume completes even if registration fails.
            registerReceiver(netStatusReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.error("ac_initReceiver", e.toString());
        }
    }


    private CashBusNoNetWorkDialog setNoNetWorkDialog(CashBusNoNetWorkDialog noNetWorkDialog) {
        this.noNetWorkDialog = noNetWorkDialog;
        return noNetWorkDialog;
    }

    private CashBusNoNetWorkDialog getNoNetWorkDialog() {
        return noNetWorkDialog;
    }
}
