/*
 * Screen side of choosing a loan: loading callbacks, the loan limit data, and the unread-message
 * state.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusLoanLimitEntity;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;

/**
 * View of CashBusChooseLoanPresenter.
 */
public interface CashBusChooseLoanView {
    void showLoading();

    void hideLoading();

    void showLoanLimit(CashBusLoanLimitEntity.DataBean data);

    void onUnreadMessage(CashBusUnreadMessageEntity entity);
}
