/*
 * Callbacks for the repay screen: loading state around requests, the loan's details and the repay
 * check result.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusLoanInfoEntity;

/**
 * View of CashBusRepayPresenter.
 */
public interface RepayView {
    void showLoading();

    void hideLoading();

    void showLoanInfo(CashBusLoanInfoEntity.DataBean data);

    void showRepayResult(CashBusCheckRepayEntity entity);
}
