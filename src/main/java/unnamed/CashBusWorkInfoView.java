/*
 * Screen side of the work-info form: loading callbacks, form options, saved user data, and
 * confirmation after a submit.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusWorkInfoElementEntity;

/**
 * View of CashBusWorkInfoPresenter.
 */
public interface CashBusWorkInfoView {
    void showLoading();

    void hideLoading();

    void setWorkInfoElements(CashBusWorkInfoElementEntity.DataBean data);

    void setUserInfo(CashBusUserInfoEntity.DataBean data);

    void onSubmitSuccess();
}
