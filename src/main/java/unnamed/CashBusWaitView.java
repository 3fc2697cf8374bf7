package unnamed;

/**
 * View of CashBusWaitPresenter.
 */
public interface CashBusWaitView {
}
