/*
 * Fragment counterpart of the activity base. onCreateView creates and lifecycle-registers the
 * presenter, rescales display density to a 360-unit width, and inflates the data-binding layout.
 * It then binds ButterKnife views and calls initViews, onNetworkConnected and initListeners.
 * Between onResume and onPause it registers a connectivity receiver whose only effect is to call
 * onNetworkConnected again when the network returns.
 */
package com.talbefen.zcvgkole.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talbefen.zcvgkole.receiver.CashBusNetStatusReceiver;

import unnamed.LogUtils;

/**
 * 基础 Fragment 类（适配 AndroidX + Lifecycle + MVP）
 */
public abstract class CashBusBaseFragment<T extends CashBusBasePresenter,B extends ViewDataBinding> extends Fragment {

    public T presenter;
    public CashBusNetStatusReceiver netStatusReceiver = null;
    public B binding;
    /**
     * 获取布局 ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 创建Presenter
     */
    @Nullable
    public abstract T createPresenter();


    /**
     * Sets density to widthPixels/360 on both the application and activity metrics, so layouts
     * treat the screen as 360 dp wide. E.g. a 1080 px width gives density and scaledDensity 3.0
     * and densityDpi 3.0 × 160 = 480. Because scaledDensity gets the same value, text size ignores
     * the user's font scale.
     */
    public static void setScreenDensity(Activity activity, Application application) {
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // 按 360 的屏幕宽度缩放密度
        float windowDensity = displayMetrics.widthPixels / 360f;
        float appDensity = windowDensity * DisplayMetrics.DENSITY_DEFAULT;

        displayMetrics.scaledDensity = windowDensity;
        displayMetrics.density = windowDensity;
        displayMetrics.densityDpi = (int) appDensity;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.scaledDensity = windowDensity;
        activityDisplayMetrics.density = windowDensity;
        activityDisplayMetrics.densityDpi = (int) appDensity;
    }

    public void initNetStatusReceiver() {
        try {
            // Skipped while detached, since registration needs a Context.
            if (getContext() == null) {
                return;
            }
            //注册无网自定义弹窗
            if (netStatusReceiver == null) {
                netStatusReceiver = new CashBusNetStatusReceiver();
            }

            // Disconnect broadcasts are only logged here; the fragment shows no dialog.
            netStatusReceiver.setListener(newStatus -> {
                LogUtils.log("initReceiver", "广播监听的网络状态：" + newStatus);
                if (newStatus) {
                    onNetworkConnected();
                }
            });
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(netStatusReceiver, intentFilter);
        } catch (Exception e) {
            LogUtils.error("fr_initReceiver", e.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 初始化 Presenter
        presenter = createPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }



        // Must run before inflation so the new density applies to the inflated views;
        // getActivity() must be non-null at this point.
        setScreenDensity(getActivity(), getActivity().getApplication());
        // 一行代码搞定 DataBinding
        binding = DataBindingUtil.inflate(inflater,
                getLayoutId(), container, false);
        View root = binding.getRoot();
        // ButterKnife binds the same root the data binding inflated, so subclasses may use either.
        ButterKnife.bind(this, root);
        // 初始化视图和数据
        initViews();
        onNetworkConnected();
        initListeners();

        return binding.getRoot();
    }

    // 模板方法
    public void initViews() {
    }

    public void onNetworkConnected() {

    }

    public void initListeners() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Guarded on context as in registration; the field is cleared so onResume creates a fresh
        // receiver.
        if (netStatusReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(netStatusReceiver);
            netStatusReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initNetStatusReceiver();
    }
}
