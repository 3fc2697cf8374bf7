/*
 * Callbacks for the settings screen: loading state around requests and the logout result.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusLogOutEntity;

/**
 * View of CashBusSettingPresenter.
 */
public interface SettingView {
    void showLoading();

    void hideLoading();

    void onLogoutResult(CashBusLogOutEntity entity);
}
