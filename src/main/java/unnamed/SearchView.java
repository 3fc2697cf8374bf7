package unnamed;

import com.talbefen.zcvgkole.entity.CashBusProductEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;

/**
 * View of CashBusSearchPagePresenter.
 */
public interface SearchView {
    void showLoading();

    void hideLoading();

    void onProductsLoaded(CashBusProductEntity entity);

    /** On code 100200 the third argument is the product id, on 100400 the server message. */
    void onCheckUserResult(String code, CashBuscheckUserEntity entity, String productIdOrMessage);
}
