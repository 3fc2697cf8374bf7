/*
 * Screen side of the about-us page: loading callbacks, the loaded about-us data and an update
 * check result.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusAboutUsEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;

/**
 * View of CashBusAboutUsPresenter.
 */
public interface CashBusAboutUsView {
    void showLoading();

    void hideLoading();

    void onAboutUsLoaded(CashBusAboutUsEntity.DataBean data);

    void onUpdateApp(CashBusUpDateAppEntity entity);
}
