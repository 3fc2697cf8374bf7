/*
 * Screen side of part repayment: loading callbacks, the part-repayment amounts and the repay check
 * result.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusRepayPartEntity;

/**
 * View of CashBusPartPresenter (part repayment).
 */
public interface CashBusPartView {
    void showLoading();

    void hideLoading();

    void showCheckRepay(CashBusCheckRepayEntity entity);

    void showRepayPart(CashBusRepayPartEntity.DataBean data);
}
