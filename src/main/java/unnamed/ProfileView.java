/*
 * Callbacks for the profile screen: the help link and user info results, plus hooks to start and
 * stop listening for events.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;

/**
 * View of CashBusProfilePresenter.
 */
public interface ProfileView {
    void showHelpUrl(CashBusHelpUrlEntity.DataBean data);

    void showUserInfo(CashBusUserInfoEntity.DataBean data);

    void registerEvents();

    void unregisterEvents();
}
