/*
 * Screen side of the verification list: loading callbacks, product details, the verification
 * steps, and a signal when every step is done.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusProductInfoInfo;
import com.talbefen.zcvgkole.entity.CashBusVerifyItemInfo;

/**
 * View of CashBusVerifyListPresenter.
 */
public interface CashBusVerifyListView {
    void showLoading();

    void hideLoading();

    void setProductInfo(CashBusProductInfoInfo.DataBean data);

    void setVerifyItems(CashBusVerifyItemInfo.DataBean data);

    /** Every verification step is done. */
    void onVerifySuccess();
}
