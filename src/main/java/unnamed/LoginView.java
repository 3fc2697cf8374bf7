package unnamed;

import com.talbefen.zcvgkole.entity.CashBusLoginEntity;

/**
 * View of CashBusLoginPresenter (the mobile step and the code step of login).
 */
public interface LoginView {
    void showLoading();

    void hideLoading();

    default void onCodeSent(String mobile) {
    }

    default void onLoggedIn(CashBusLoginEntity.DataBean data) {
    }
}
