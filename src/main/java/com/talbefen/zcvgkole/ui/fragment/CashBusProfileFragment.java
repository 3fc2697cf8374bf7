/*
 * Shows the profile tab: a logged-in or logged-out header chosen from the stored token, the user's
 * mobile and registration date, a message bell, and entries for applications, FAQ, about and
 * settings. onResume() and onHiddenChanged() decide when to ask the presenter for user info and
 * the help URL. The presenter answers through showUserInfo() and showHelpUrl(), which store mobile
 * and helpUrl for later clicks. The fields userInfoLoaded and hidden are shared between these
 * callbacks so that user info is not requested again on every resume.
 */
package com.talbefen.zcvgkole.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusfragmentProfileNewBinding;
import com.talbefen.zcvgkole.entity.CashBusHelpUrlEntity;
import com.talbefen.zcvgkole.entity.CashBusUserInfoEntity;
import com.talbefen.zcvgkole.ui.activity.CashBusAboutUsActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusAppActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusLoginActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusMessageActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusSettingActivity;
import com.talbefen.zcvgkole.ui.activity.CashBusCreditScoreWebActivity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseFragment;
import com.talbefen.zcvgkole.ui.presenter.CashBusProfilePresenter;

import unnamed.BitmapUtils;
import unnamed.DateUtils;
import unnamed.LoadingDelegate;
import unnamed.ProfileView;
import unnamed.UserPrefs;

public class CashBusProfileFragment extends CashBusBaseFragment<CashBusProfilePresenter, CashbusfragmentProfileNewBinding> implements
        View.OnClickListener, ProfileView {


    /**
     * Empty until showHelpUrl() runs; the FAQ entry passes whatever value it holds at click time.
     */
    public String helpUrl = "";
    /**
     * Set before the request in loadUserInfo() and cleared whenever no token is found. onResume()
     * therefore loads only when nothing was requested since the last logout.
     */
    public boolean userInfoLoaded = false;
    /**
     * Mirrors the last onHiddenChanged() value. It starts false, so the first onResume() may load
     * user info.
     */
    public boolean hidden = false;
    /**
     * Filled by showUserInfo() and passed to the settings screen; it stays empty if user info
     * never arrived.
     */
    public String mobile = "";

    @Override
    public int getLayoutId() {
        return R.layout.cashbusfragment_profile_new;
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public CashBusProfilePresenter createPresenter() {
        return new CashBusProfilePresenter(this);
    }

    public final void loadUserInfo() {
        // Marked as loaded before the response arrives, so a resume while the request is pending
        // does not send another.
        userInfoLoaded = true;
        presenter.loadProfileUserInfo(getActivity());
    }

    /**
     * update bell icon according to hasMessage
     */
    public void updateBellIcon(boolean hasMessage) {
        if (hasMessage) {
            binding.bellButton.setImageResource(R.mipmap.cashbus_bell_news);
        } else {
            binding.bellButton.setImageResource(R.mipmap.cashbus_bell);
        }
    }

    @Override
    public void showHelpUrl(CashBusHelpUrlEntity.DataBean data) {
        helpUrl = data.getUrl();
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
    }

    @Override
    public void onClick(View view) {
        // The bell and application entries need a token and otherwise open login. Help, about and
        // settings only skip fast repeated taps. Each entry that opens its own screen clears the
        // new-message flag first.
        switch (view.getId()) {
            case R.id.bell:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                // An empty token opens the login screen instead and leaves the new-message flag as
                // it was.
                if (UserPrefs.getToken(getActivity()).equals("")) {
                    startActivity(new Intent(getActivity(), CashBusLoginActivity.class));
                    return;
                }
                UserPrefs.setNewMessage(getActivity(), false);
                startActivity(new Intent(getActivity(), CashBusMessageActivity.class));
                break;
            case R.id.unLogin:
                startActivity(new Intent(getActivity(), CashBusLoginActivity.class));
                break;
            case R.id.entry_application:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                if (UserPrefs.getToken(getActivity()).equals("")) {
                    startActivity(new Intent(getActivity(), CashBusLoginActivity.class));
                    return;
                }
                UserPrefs.setNewMessage(getActivity(), false);
                startActivity(new Intent(getActivity(), CashBusAppActivity.class));
                break;
            case R.id.entry_help:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                UserPrefs.setNewMessage(getActivity(), false);
                Intent intent = new Intent(getActivity(), CashBusCreditScoreWebActivity.class);
                // helpUrl may still be empty if showHelpUrl() has not answered yet.
                intent.putExtra("url", helpUrl);
                intent.putExtra("title", "FAQ");
                intent.putExtra("isshow", true);
                startActivity(intent);
                break;
            case R.id.entry_about:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                UserPrefs.setNewMessage(getActivity(), false);
                startActivity(new Intent(getActivity(), CashBusAboutUsActivity.class));
                break;
            case R.id.entry_setting:
                if (BitmapUtils.isFastClick()) {
                    return;
                }
                UserPrefs.setNewMessage(getActivity(), false);
                Intent settingIntent = new Intent(getActivity(), CashBusSettingActivity.class);
                settingIntent.putExtra("userMobile", mobile);
                startActivity(settingIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // On becoming visible, the help URL is always reloaded, and user info is reloaded whenever
        // a token is present, even if it was loaded before.
        if (!hidden) {
            presenter.loadHelpUrl(getActivity());
            if (!UserPrefs.getToken(getActivity()).equals("")) {
                loadUserInfo();
            } else {
                userInfoLoaded = false;
                // When logged out, the bell only switches to the news icon here; this branch does
                // not switch it back.
                if (UserPrefs.hasNewMessage(getActivity())) {
                    updateBellIcon(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token shows the logged-out header, resets the bell and hides the settings
        // entry.
        if (UserPrefs.getToken(getActivity()).equals("")) {
            userInfoLoaded = false;
            updateBellIcon(false);
            binding.unLoginLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);
            binding.settingEntryLayout.setVisibility(View.GONE);
        } else {
            // When logged in, user info loads only if it has not been requested yet and the
            // fragment is not hidden.
            if (!userInfoLoaded && !hidden) {
                loadUserInfo();
            }
            binding.unLoginLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.settingEntryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserInfo(CashBusUserInfoEntity.DataBean data) {
        mobile = data.getMobile();
        binding.userNameText.setText(mobile);
        binding.registerDateText.setText(DateUtils.formatDate(data.getCreatedDate(), 11));
    }

    @Override
    public void registerEvents() {
        LoadingDelegate.register(this);
    }

    @Override
    public void unregisterEvents() {
        LoadingDelegate.unregister(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The same onClick() handles all six views and dispatches on the view id.
        binding.unLoginLayout.setOnClickListener(this);
        binding.applicationEntryLayout.setOnClickListener(this);
        binding.helpEntryLayout.setOnClickListener(this);
        binding.aboutEntryLayout.setOnClickListener(this);
        binding.settingEntryLayout.setOnClickListener(this);
        binding.bellButton.setOnClickListener(this);
    }
}
