/*
 * Screen side of a bank-transfer repayment: loading callbacks plus the repayment data to display.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusRepaymentEntity;

/**
 * View of CashBusBankTransferPresenter.
 */
public interface BankTransferView {
    void showLoading();

    void hideLoading();

    void showRepaymentInfo(CashBusRepaymentEntity.DataBean data);
}
