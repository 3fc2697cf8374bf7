package com.talbefen.zcvgkole.ui.base;

import androidx.lifecycle.LifecycleObserver;

/**
 * Base of every presenter: holds the screen it reports to. Screens add it as a lifecycle observer.
 */
public class CashBusBasePresenter<V> implements LifecycleObserver {
    protected V view;

    public CashBusBasePresenter(V view) {
        this.view = view;
    }
}
