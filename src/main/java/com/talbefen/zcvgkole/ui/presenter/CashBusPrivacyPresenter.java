/*
 * Binds a PrivacyView to CashBusBasePresenter and adds no requests or behavior of its own.
 */
package com.talbefen.zcvgkole.ui.presenter;

import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import unnamed.PrivacyView;

public class CashBusPrivacyPresenter extends CashBusBasePresenter<PrivacyView> {
    public CashBusPrivacyPresenter(PrivacyView view) {
        super(view);
    }
}
