package unnamed;

import com.talbefen.zcvgkole.entity.CashBusAllApplicationEntity;
import com.talbefen.zcvgkole.entity.CashBusCheckRepayEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;

/**
 * View of CashBusAppPresenter.
 */
public interface CashBusAppView {
    void showLoading();

    void hideLoading();

    void showLoanStates(CashBusAllApplicationEntity entity);

    /** On code 100200 the third argument is the product id, on 100400 the server message. */
    void onCheckUser(String code, CashBuscheckUserEntity entity, String productIdOrMessage);

    /** null for any reply but success. */
    void onPendingAndRepay(CashBusPendingAndRepayEntity entity);

    void onCheckRepay(CashBusCheckRepayEntity entity);
}
