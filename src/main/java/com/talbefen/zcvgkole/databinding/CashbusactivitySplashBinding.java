/*
 * Holds the splash screen's logo ImageView and name TextView as final fields. The Impl subclass
 * supplies both, and the constructor first passes the root and observer count to ViewDataBinding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusactivity_splash: the launcher's logo and name.
 */
public abstract class CashbusactivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView splashLogo;

    @NonNull
    public final TextView splashName;

    public CashbusactivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView splashLogo, TextView splashName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashLogo = splashLogo;
        this.splashName = splashName;
    }
}
