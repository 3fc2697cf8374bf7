package unnamed;

import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;

/**
 * View of CashBusMainPresenter.
 */
public interface MainView {
    void showLoading();

    void hideLoading();

    /** null clears the unread marker. */
    void onUnreadMessage(CashBusUnreadMessageEntity entity);

    void onUpdateApp(CashBusUpDateAppEntity entity);
}
