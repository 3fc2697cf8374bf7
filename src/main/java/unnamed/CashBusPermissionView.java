/*
 * Screen side of the permission screen: loading callbacks and the privacy agreement data to show.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusPrivacyAgreeUrlEntity;

/**
 * View of CashBusPermissionPresenter.
 */
public interface CashBusPermissionView {
    void showLoading();

    void hideLoading();

    void showPrivacyAgreeUrl(CashBusPrivacyAgreeUrlEntity.DataBean data);
}
