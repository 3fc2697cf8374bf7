package unnamed;

/**
 * View of CashBusPrivacyPresenter.
 */
public interface PrivacyView {
}
