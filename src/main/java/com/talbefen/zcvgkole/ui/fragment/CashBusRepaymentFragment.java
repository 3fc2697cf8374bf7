/*
 * Hosts two child fragments, the outstanding list and the paid list, in one container and switches
 * between them with tab headers. initView() calls initTabs() to add both fragments hidden, then
 * calls switchTab(tabs, 0) to show the first one and style its header. Clicks on the outstanding
 * and paid headers call switchTab() with index 0 or 1. switchTab() restyles the headers and, in
 * one transaction, hides every tab before showing the chosen one.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusfragmentRepaymentNewBinding;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.presenter.CashBusRepaymentPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingDelegate;
import unnamed.CashRepaymentView;

public class CashBusRepaymentFragment extends CashBusBaseActivity<CashBusRepaymentPresenter, CashbusfragmentRepaymentNewBinding>
        implements View.OnClickListener, CashRepaymentView {

    /**
     * Index 0 is the outstanding tab and index 1 the paid tab. initTabs() builds this list, and it
     * must exist before switchTab() runs.
     */
    public List<Fragment> tabs;

    @Override
    public int getLayoutId() {
        return R.layout.cashbusfragment_repayment_new;
    }


    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void initData() {
        super.initData();

        binding.outstandingLayout.setOnClickListener(this);
        binding.paidLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // initTabs() must run before the switchTab() call below, which reads tabs.
        initTabs();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        switchTab(tabs,0);

    }

    @Override
    public CashBusRepaymentPresenter createPresenter() {
        return new CashBusRepaymentPresenter(this);
    }

    @Override
    public void registerEvents() {
        LoadingDelegate.register(this);

    }

    @Override
    public void unregisterEvents() {
        LoadingDelegate.unregister(this);

    }

    public final void initTabs() {
        FragmentManager fm = getSupportFragmentManager();
        // Both fragments are added and hidden in one transaction, so neither shows until
        // switchTab() picks one.
        FragmentTransaction ft = fm.beginTransaction();
        tabs = new ArrayList<>();
        tabs.add(new CashBusOutstandingFragment());
        tabs.add(new CashBusPaidFragment());
        for (int i = 0; i < tabs.size(); i++) {
            ft.add(R.id.fragment_repayment_container, tabs.get(i));
            ft.hide(tabs.get(i));
        }
        // commitAllowingStateLoss() lets the commit go through even after the activity state has
        // been saved.
        ft.commitAllowingStateLoss();
    }

    /**
     * position must be a valid index into fragment; only 0 and 1 get header styling.
     */
    public final void switchTab(List<Fragment> fragment, int position) {
        switch (position) {
            case 0:
                binding.paidText.setTextColor(getResources().getColor(R.color.A0A0B5));
                binding.paidLine.setVisibility(View.GONE);
                binding.outText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.outLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.outText.setTextColor(getResources().getColor(R.color.A0A0B5));
                binding.outLine.setVisibility(View.GONE);
                binding.paidText.setTextColor(getResources().getColor(R.color.C2B2B2B));
                binding.paidLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every tab first leaves exactly the chosen one visible. For example, position 1
        // hides both tabs and then shows the paid list.
        for (int i = 0; i < fragment.size(); i++) {
            ft.hide(fragment.get(i));
        }
        ft.show(fragment.get(position));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Header ids map straight to tab indices: outstanding to 0, paid to 1.
            case R.id.outstanding:
                switchTab(tabs, 0);
                break;
            case R.id.paid:
                switchTab(tabs, 1);
                break;
            default:
                break;
        }
    }
}
