package unnamed;

import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;

/**
 * View of CashBusRecomPresenter.
 */
public interface RecomView {
    void showLoading();

    void hideLoading();

    /** null clears the list. */
    void showProducts(CashBusProductEntity entity);

    /** On code 100200 the third argument is the product id, on 100400 the server message. */
    void showCheckResult(String code, CashBuscheckUserEntity entity, String productIdOrMessage);
}
