package unnamed;

import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;

/**
 * View of CashBusOutstandingPresenter (the outstanding-loans list).
 */
public interface RepayCallback {
    void showLoading();

    void hideLoading();

    void onCheckRepay(CashBusCheckRepayEntity entity);

    /** null for any reply but success. */
    void onOutstandingList(CashBusPendingAndRepayEntity entity);
}
