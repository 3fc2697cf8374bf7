/*
 * Binds a CashBusWaitView to the base presenter and adds no requests or state.
 */
package com.talbefen.zcvgkole.ui.presenter;

import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import unnamed.CashBusWaitView;

public class CashBusWaitPresenter extends CashBusBasePresenter<CashBusWaitView> {
    public CashBusWaitPresenter(CashBusWaitView view) {
        super(view);
    }
}
