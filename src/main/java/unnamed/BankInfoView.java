/*
 * Declares the screen side of the bank-card and BVN flow: a presenter pushes loaded bank lists,
 * repayment card data, BVN results, errors and links through it. showLoading and hideLoading wrap
 * its requests.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusBVNMatchEntity;
import com.talbefen.zcvgkole.entity.CashBusBVNResolveEntity;
import com.talbefen.zcvgkole.entity.CashBusBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusDNDEntity;
import com.talbefen.zcvgkole.entity.CashBusRepaymentBankInfoEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;

import java.util.List;

/**
 * View of CashBusBankInfoPresenter.
 */
public interface BankInfoView {
    void showLoading();

    void hideLoading();

    void openBindCardWeb(String authorizationUrl);

    void onBvnMatched(CashBusBVNMatchEntity entity);

    void onBvnResolved(CashBusBVNResolveEntity entity);

    void showBvnError(String message);

    void onUserInfoLoaded(CashBusUserInfoEntity.DataBean data);

    void showRepaymentBankInfo(CashBusRepaymentBankInfoEntity.DataBean data);

    void onBankListLoaded(List<CashBusBankInfoEntity.DataBean> banks);

    void showVerifyCodeRetry(String verifyType);

    void onDndStatus(CashBusDNDEntity entity);

    void onCreditScoreUrl(String url);
}
