package unnamed;

/**
 * View of CashBusPaidPresenter; the same contract as the pending page.
 */
public interface CashBusPaidView extends CashBusPendingPageView {
}
