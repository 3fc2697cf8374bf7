/*
 * Callbacks for the repayment page: loading state, the repayment methods, the card repayment's
 * result and a tip message passed as text.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentMethodEntity;

/**
 * View of CashBusRepaymentPagePresenter.
 */
public interface RepaymentView {
    void showLoading();

    void hideLoading();

    void showRepaymentMethods(CashBusRepaymentMethodEntity entity);

    void onCardRepayResult(CashBusRepaymentEntity entity);

    void showRunningLowTips(String message);
}
