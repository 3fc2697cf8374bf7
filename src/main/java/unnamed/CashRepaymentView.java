package unnamed;

/**
 * View of CashBusRepaymentPresenter.
 */
public interface CashRepaymentView {
    void registerEvents();

    void unregisterEvents();
}
