/*
 * Runs the main screen: a bottom radio group of four tabs over one container that holds two
 * fragments, home and profile, which are added hidden. The first and fourth tabs swap which
 * fragment is shown. The second and third tabs open a separate screen, or the login screen when no
 * token is stored, and then re-check the last real tab. The stored token, together with
 * selectedTab, isProfileTab and loginChecked, decides which tab onResume, onNetworkConnected and
 * onNewIntent select. Presenter calls answer through onUpdateApp and onUnreadMessage, and the
 * runtime permission request repeats on every resume until all permissions are granted.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.qw.curtain.lib.Curtain;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusactivityMainBinding;
import com.talbefen.zcvgkole.entity.CashBusUnreadMessageEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusHomeFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusPendingFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusRepaymentFragment;
import com.talbefen.zcvgkole.ui.fragment.CashBusProfileFragment;
import com.bridenia.app.ui.myview.CashBusNewVersionDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusMainPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.DensityUtils;
import com.qw.curtain.lib.CurtainFlow;
import com.qw.curtain.lib.flow.CurtainFlowInterface;
import unnamed.LoadingDelegate;
import unnamed.MainView;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import com.qw.curtain.lib.shape.RoundShape;
import unnamed.UserPrefs;

/**
 * 主页
 */
public class CashBusOldMainActivity extends CashBusBaseActivity<CashBusMainPresenter, ViewDataBinding> implements MainView, PermissionCallback {

    /**
     * Radio child index that tab presses fall back to; only 0 and 3 are ever stored, so it always
     * names the home or profile tab.
     */
    public int selectedTab = 0;// 0 = Home tab
    /**
     * Tells onNewIntent and onResume which of the two fragment tabs to re-select.
     */
    public boolean isProfileTab = false;
    /**
     * True once a logged-in resume or network callback has forced the home tab, so later resumes
     * keep the user's current tab; reset to false while logged out.
     */
    public boolean loginChecked = false;
    /**
     * Index 0 is the home fragment and index 1 is the profile fragment; switchFragment takes these
     * positions, not tab indexes.
     */
    public List<Fragment> fragments;
    public CashbusactivityMainBinding mainBinding;
    /**
     * Created lazily in requestPermissions and reused afterwards, so the dialog it owns can be
     * dismissed in onPermissionResult.
     */
    public PermissionRequester permissionHelper = null;
    /**
     * Typed references to the two fragments, kept so setUnreadVisible can update their icons
     * without casting.
     */
    public CashBusHomeFragment homeFragment;
    public CashBusProfileFragment profileFragment;

    public CashBusOldMainActivity() {
        Executors.newScheduledThreadPool(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashbusactivity_main;// CashbusactivityMainBinding via DataBinding
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // An empty token means logged out. With a token, the home tab is selected and loginChecked
        // is set, so the next onResume does not reset the tab again.
        if (!UserPrefs.getToken(this).equals("")) {
            isProfileTab = false;
            mainBinding.itemBottom1.setChecked(true);
            loginChecked = true;
        }
    }

    @Override
    public void initView() {
        // mainBinding must be assigned before anything below runs, because setupBottomIcons and the
        // tab listeners read it.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.cashbusactivity_main);
        // The base initView runs only after the binding exists.
        super.initView();

        // The app key is stored only while no uid has been saved.
        if (UserPrefs.getUid(CashBusOldMainActivity.this).isEmpty()) {
            initSdk();
        }

        setupBottomIcons();

        // The update answer comes back through onUpdateApp.
        presenter.checkAppUpdate(this);

        if (UserPrefs.isNewbie(this)) {
            showNewbieGuide();
        }
    }

    @Nullable
    @Override
    public CashBusMainPresenter createPresenter() {
        return new CashBusMainPresenter(this);
    }

    /**
     * Each tab icon is scaled to a 26dp square. setCompoundDrawables draws a drawable using the
     * bounds already set on it, so without setBounds the icons would not appear at that size.
     */
    public final void setupBottomIcons() {
        Drawable d = getResources().getDrawable(R.drawable.cashbushome);
        d.setBounds(0, 0, DensityUtils.dp2px(26.0F), DensityUtils.dp2px(26.0F));
        mainBinding.itemBottom1.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.cashbuspending);
        d.setBounds(0, 0, DensityUtils.dp2px(26.0F), DensityUtils.dp2px(26.0F));
        mainBinding.itemBottom2.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.cashbusrepayment);
        d.setBounds(0, 0, DensityUtils.dp2px(26.0F), DensityUtils.dp2px(26.0F));
        mainBinding.itemBottom3.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.cashbusprofile);
        d.setBounds(0, 0, DensityUtils.dp2px(26.0F), DensityUtils.dp2px(26.0F));
        mainBinding.itemBottom4.setCompoundDrawables(null, d, null, null);

        // Both fragments are added and hidden in a single transaction, so nothing is visible until
        // a tab gets checked (for example by onResume). commitAllowingStateLoss lets the commit go
        // through even after the state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        fragments = new ArrayList<>();
        fragments.add(new CashBusHomeFragment());
        fragments.add(new CashBusProfileFragment());


        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.fragment_container, fragments.get(i));
            transaction.hide(fragments.get(i));
        }
        homeFragment = (CashBusHomeFragment) fragments.get(0);
        profileFragment = (CashBusProfileFragment) fragments.get(1);
        transaction.commitAllowingStateLoss();

        mainBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    // Home: records tab 0 and shows fragment position 0.
                    case R.id.item_bottom_1:
                        isProfileTab = false;
                        selectedTab = 0;
                        switchFragment(fragments, 0);
                        break;
                    // Pending and repayment never become the current tab. After the screen is
                    // started, the posted call re-checks the child at selectedTab once this
                    // listener call has returned. For example, from profile (selectedTab 3) a tap
                    // here re-checks child 3, which runs the profile case again. When logged out,
                    // the return skips that post, so this tab stays checked until onResume resets
                    // it.
                    case R.id.item_bottom_2:
                        isProfileTab = false;
                        if (UserPrefs.getToken(CashBusOldMainActivity.this).equals("")) {
                            startActivity(new Intent(CashBusOldMainActivity.this, CashBusLoginActivity.class));
                            return;
                        }
                        startActivity(new Intent(CashBusOldMainActivity.this, CashBusPendingFragment.class));
                        mainBinding.radioGroup.post(() -> ((RadioButton) mainBinding.radioGroup.getChildAt(selectedTab)).setChecked(true));

                        break;
                    case R.id.item_bottom_3:
                        isProfileTab = false;
                        if (UserPrefs.getToken(CashBusOldMainActivity.this).equals("")) {
                            startActivity(new Intent(CashBusOldMainActivity.this, CashBusLoginActivity.class));
                            return;
                        }
                        startActivity(new Intent(CashBusOldMainActivity.this, CashBusRepaymentFragment.class));
                        mainBinding.radioGroup.post(() -> ((RadioButton) mainBinding.radioGroup.getChildAt(selectedTab)).setChecked(true));

                        break;
                    // Profile maps tab index 3 to fragment position 1, and it notifies the
                    // presenter every time the tab is selected.
                    case R.id.item_bottom_4:
                        isProfileTab = true;
                        selectedTab = 3;
                        switchFragment(fragments, 1);
                        presenter.postProfileNote();
                        break;
                }

            }
        });


    }

    public final void initSdk() {
        UserPrefs.setAppKey(getApplicationContext(), "21345675432134567543");
    }

    /**
     * Requests the five runtime permissions with code 158, and the answer arrives in
     * onPermissionResult. When the helper reports that everything is granted, it returns at once,
     * which keeps the call in every onResume cheap.
     */
    public void requestPermissions() {

        String desTip = getString(R.string.permission_tishi);
        String[] needPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS};

        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester<>(this, this, this, true, desTip);

        }
        if (permissionHelper.isGranted()) {
            return;
        }

        permissionHelper.request(158, needPermissions);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the activity started with request code 18956 asks for the permissions
        // again.
        if (requestCode==18956){
            requestPermissions();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Allows only one unread-message request at a time. onResume clears it when it sends the
     * request, and onUnreadMessage sets it again when the answer arrives.
     */
    public boolean needRefresh = true;

    @Override
    public void showLoading() { LoadingDelegate.show(this); }
    @Override
    public void hideLoading() { LoadingDelegate.hide(this); }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are checked one after another. finish does not return early, so later extras
        // still select tabs. openPage defaults to 10, which means no page. A smaller value is used
        // as a radio child index and must name an existing child, or getChildAt returns null.
        if (intent != null) {
            boolean tagExit = intent.getBooleanExtra("TAG_EXIT", false);
            String backType = intent.getStringExtra("backType");
            int openPage = intent.getIntExtra("openPage",10);
            if (tagExit) {
                finish();
            }
            // Re-selects whichever fragment tab was last active.
            if (backType!=null&&backType.equals("btnTryOtherLoans")){
                if (isProfileTab){
                    isProfileTab=true;
                    mainBinding.itemBottom4.setChecked(true);
                }else{
                    isProfileTab=false;
                    mainBinding.itemBottom1.setChecked(true);
                }
            }
            if (backType!=null&&backType.equals("RepaymentPage")){
                isProfileTab=false;
                mainBinding.itemBottom3.setChecked(true);
            }
            if (openPage <10){
                // clearCheck comes first so that checking a button that is already checked still
                // raises a change.
                mainBinding.radioGroup.clearCheck();
                RadioButton b = (RadioButton) mainBinding.radioGroup.getChildAt(openPage);
                b.setChecked(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged out: the last fragment tab is re-selected, and loginChecked is cleared so the
        // first logged-in resume after this forces the home tab.
        if (UserPrefs.getToken(this).equals("")) {
            if (selectedTab == 0) {
                isProfileTab = false;
                mainBinding.itemBottom1.setChecked(true);
            } else if (selectedTab == 3) {
                isProfileTab = true;
                mainBinding.itemBottom4.setChecked(true);
            }
            loginChecked = false;
        } else {
            // Logged in: one unread request is sent if none is pending. On the first logged-in
            // resume, the check is cleared and child 0 is checked so the home case runs even if it
            // was already checked.
            if (needRefresh) {
                needRefresh=false;
                presenter.getUnreadMessage(this);
            }
            if (!loginChecked) {
                mainBinding.radioGroup.clearCheck();
                RadioButton b = (RadioButton) mainBinding.radioGroup.getChildAt(0);
                b.setChecked(true);
            }
            loginChecked = true;
        }
        requestPermissions();
    }

    @Override
    public void onPermissionResult(int requestCode, String permission, int status) {
        // Only code 158 is handled. Status 1 dismisses the helper dialog and passes on to the
        // presenter, and status 2 starts the request again. No other status value triggers
        // anything.
        if (requestCode == 158) {
            if (status == 1) {
                if (permissionHelper != null) {
                    permissionHelper.dismissDialog();
                    presenter.onPermissionsGranted(this);
                }
            }
            if (status == 2) {
                requestPermissions();
            }
        }
    }

    @Override
    public void onUnreadMessage(CashBusUnreadMessageEntity unreadMessageEntity) {
        // Re-arms the fetch in onResume. The badge is shown only when data equals 1; any other
        // value, or a null entity, hides it.
        needRefresh=true;
        if (unreadMessageEntity!=null) {
            if (unreadMessageEntity.getData()==1){
                setUnreadVisible(true);
            }else{
                setUnreadVisible(false);
            }
        }else{
            setUnreadVisible(false);

        }
    }

    @Override
    public void onUpdateApp(CashBusUpDateAppEntity upDateAppEntity) {
        // Both versions are compared as integers, so a non-numeric appVersions makes parseInt
        // throw. For example, installed 5 and server "6" shows the dialog, while "5" shows
        // nothing.
        int nowAppCode = AppUtils.getAppVersionCode();
        int newCode = Integer.parseInt(upDateAppEntity.getData().getAppVersions());

        if (nowAppCode<newCode){
            CashBusNewVersionDialog cashBusNewVersionDialog = new CashBusNewVersionDialog(this);
            cashBusNewVersionDialog.setOnClickAgree(new CashBusNewVersionDialog.OnClickUpdate() {
                @Override
                public void update() {
                    // Update opens the download URL in an outside viewer and closes this screen.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(upDateAppEntity.getData().getAppDownloadUrl()));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void cancel() {
                    // Cancel closes the screen only when the forced flag is "1"; otherwise the
                    // dialog is dismissed and the app keeps running.
                    if (upDateAppEntity.getData().getAppUpdateForcedSupport().equals("1")){
                        finish();
                    }
                }
            });
            cashBusNewVersionDialog.show(upDateAppEntity.getData().getAppUpdateDescribe(),upDateAppEntity.getData().getAppUpdateForcedSupport());
        }
    }

    public final void setUnreadVisible(boolean visible) {
        // Either fragment is null until setupBottomIcons has run, so each one is checked before
        // use.
        if (homeFragment != null) {
            homeFragment.updateMessageIcon(visible);
        }
        if (profileFragment != null) {
            profileFragment.updateBellIcon(visible);
        }
    }

    /**
     * Status bar is white for both tab fragments (Home and Profile). Every
     * fragment is hidden and then only the one at position is shown, so position must be a valid
     * index in fragments.
     */
    public final void switchFragment(List<Fragment> fragments, int position) {
        setStatusBarColor(this,R.color.ColorWhite);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(position));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Cuts round highlights of radius 40 around tabs 2 to 4, and the padding of -5 shrinks each
     * cutout. The top layout has to contain tv_i_know, which showNewbieGuide looks up.
     */
    public final Curtain buildGuideTips() {
        return new Curtain(this)
                .withShape(findViewById(R.id.item_bottom_2), new RoundShape(40.0F))
                .withShape(findViewById(R.id.item_bottom_3), new RoundShape(40.0F))
                .withShape(findViewById(R.id.item_bottom_4), new RoundShape(40.0F))
                .withPadding(findViewById(R.id.item_bottom_2), -5)
                .withPadding(findViewById(R.id.item_bottom_3), -5)
                .withPadding(findViewById(R.id.item_bottom_4), -5)
                .setTopView(R.layout.cashbusinfo_know);
    }

    /**
     * Runs a single-step guide whose tv_i_know button ends it. onFinish does nothing. The flag is
     * written to UserPrefs right after the guide starts, not when it is dismissed.
     */
    public final void showNewbieGuide() {

        CurtainFlow.Builder builder = new CurtainFlow.Builder();
        builder.with(1, buildGuideTips())
                .create()
                .start(new CurtainFlow.CallBack() {
                    @Override
                    public void onProcess(int pos, CurtainFlowInterface guide) {
                        guide.findViewInCurrentCurtain(R.id.tv_i_know)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        guide.finish();
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                    }
                });

        UserPrefs.setGuideShown(this, false);
    }
}
