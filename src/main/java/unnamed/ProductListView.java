/*
 * Callbacks for the home and main screens. A screen implementing it gets every HotProductView
 * callback (loading, product list, apply check), plus announcement, app update, unread marker,
 * banners, pending loans and help link.
 */
package unnamed;

import com.talbefen.zcvgkole.entity.CashBusAnnouncementEntity;
import com.talbefen.zcvgkole.entity.CashBusBannerEntity;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusPendingEntiy;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;

import java.util.List;

/**
 * View of CashBusHomePagePresenter (home and main screens).
 */
public interface ProductListView extends HotProductView {
    void onAnnouncement(CashBusAnnouncementEntity entity);

    void onUpdateApp(CashBusUpDateAppEntity entity);

    void onUnreadMessage(CashBusUnreadMessageEntity entity);

    /**
     * Receives the banner data beans as a list rather than the whole entity.
     */
    void onBanners(List<CashBusBannerEntity.DataBean> banners);

    void onPending(CashBusPendingEntiy entity);

    void onHelpUrl(CashBusHelpUrlEntity.DataBean data);
}
