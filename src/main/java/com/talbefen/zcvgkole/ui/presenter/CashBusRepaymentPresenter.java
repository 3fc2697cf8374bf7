/*
 * Binds a CashRepaymentView to the shared base presenter and adds no requests or callbacks of its
 * own.
 */
package com.talbefen.zcvgkole.ui.presenter;

import com.talbefen.zcvgkole.ui.base.CashBusBasePresenter;

import unnamed.CashRepaymentView;

public class CashBusRepaymentPresenter extends CashBusBasePresenter<CashRepaymentView> {

    public CashBusRepaymentPresenter(CashRepaymentView view) {
        super(view);
    }

}
