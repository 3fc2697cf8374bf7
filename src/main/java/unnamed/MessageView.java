package unnamed;

import com.talbefen.zcvgkole.entity.CashBusMessageEntity;

import java.util.List;

/**
 * View of CashBusMessagePresenter (message list and message detail).
 */
public interface MessageView {
    void showLoading();

    void hideLoading();

    default void onMessages(List<CashBusMessageEntity.DataBean> messages) {
    }

    default void onMessageRead(CashBusMessageEntity.DataBean message) {
    }
}
