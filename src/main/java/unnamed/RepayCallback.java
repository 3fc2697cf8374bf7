package unnamed;

/**
 * View of the outstanding-loans list: the contract of CashBusAppPresenter, whose page load and
 * repay check it uses.
 */
public interface RepayCallback extends CashBusAppView {
}
