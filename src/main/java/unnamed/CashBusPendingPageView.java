package unnamed;

import com.talbefen.zcvgkole.entity.CashBusPendingAndRepayEntity;
import com.talbefen.zcvgkole.entity.CashBuscheckUserEntity;

/**
 * View of CashBusPendingPagePresenter. The loading calls default to nothing.
 */
public interface CashBusPendingPageView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showCheckUser(String code, CashBuscheckUserEntity entity, String productIdOrMessage);

    /** null for any reply but success. */
    void showPendingAndRepay(CashBusPendingAndRepayEntity entity);

    void registerEvents();

    void unregisterEvents();
}
