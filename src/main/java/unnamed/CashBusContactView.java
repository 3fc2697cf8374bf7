/*
 * Screen side of the contact form: loading callbacks, saved user data, address choices and contact
 * options for its pickers.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusAddressEntity;
import com.talbefen.zcvgkole.entity.CashBusContactElementEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;

import java.util.List;

/**
 * View of CashBusContactPresenter.
 */
public interface CashBusContactView {
    void showLoading();

    void hideLoading();

    /** The contacts were saved; the screen closes. */
    void onClose();

    /**
     * The address entries used to fill the form's location choices.
     */
    void onAddresses(List<CashBusAddressEntity.DataBean> addresses);

    void onUserInfo(CashBusUserInfoEntity.DataBean data);

    void onContactElements(CashBusContactElementEntity.DataBean data);
}
