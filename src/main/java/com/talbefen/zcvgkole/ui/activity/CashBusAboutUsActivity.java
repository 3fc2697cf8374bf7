/*
 * Shows the about screen for the app: the version, contact rows and an update check, all driven by
 * CashBusAboutUsPresenter. Each network connection shows the version name and asks the presenter
 * for contact details. Those come back through onAboutUsLoaded, which fills the text views that
 * the click handlers later read to build view, dial and send intents. The update button calls
 * presenter.checkAppUpdate, whose answer arrives in onUpdateApp and either opens the update dialog
 * or shows a toast. showLoading and hideLoading hand the progress indicator to LoadingDelegate.
 */
package com.talbefen.zcvgkole.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.databinding.CashbusaboutLayoutBinding;
import com.talbefen.zcvgkole.entity.CashBusAboutUsEntity;
import com.talbefen.zcvgkole.entity.CashBusUpDateAppEntity;
import com.talbefen.zcvgkole.ui.base.CashBusBaseActivity;
import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;
import com.bridenia.app.ui.myview.CashBusNewVersionDialog;
import com.talbefen.zcvgkole.ui.presenter.CashBusAboutUsPresenter;

import unnamed.CashBusAboutUsView;
import unnamed.BitmapUtils;
import unnamed.LoadingDelegate;

public class CashBusAboutUsActivity extends CashBusBaseActivity<CashBusAboutUsPresenter, CashbusaboutLayoutBinding> implements View.OnClickListener, CashBusAboutUsView {
    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // The "V" prefix is added here; for example, version name 1.2.3 is shown as V1.2.3.
        binding.versionText.setText("V"+AppUtils.getAppVersionName());
        // This runs on every onNetworkConnected call, so the contact rows are re-filled after each
        // reconnect.
        presenter.loadAboutUs(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.backBtn.setOnClickListener(this);
        binding.checkAppUpdates.setOnClickListener(this);
        binding.faceBook.setOnClickListener(this);
        binding.webSite.setOnClickListener(this);
        binding.hotLine.setOnClickListener(this);
        binding.rlWhatsapp.setOnClickListener(this);
        // A long press copies the trimmed email text to the clipboard as plain text. Returning
        // false leaves the long-click unconsumed.
        binding.supportEmail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getBaseContext().getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", binding.supportEmail.getText().toString().trim());
                clipboardManager.setPrimaryClip(clipData);
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayoutId() {
        // Setting the white status bar here is a side effect, so it happens whenever the base
        // class asks for the layout id.
        setStatusBarColor(this, R.color.ColorWhite);
        return R.layout.cashbusabout_layout;
    }

    @Nullable
    @Override
    public CashBusAboutUsPresenter createPresenter() {
        return new CashBusAboutUsPresenter(this);
    }

    /**
     * Any package info returned counts as installed. NameNotFoundException is the not-installed
     * case and gives false.
     */
    public synchronized boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void onUpdateApp(CashBusUpDateAppEntity entity) {
        // The dialog is shown only when getAppVersionCode() is below the server's version number. Equal or
        // higher shows the latest-version toast. Integer.parseInt throws if the version string is
        // not a plain integer.
        if (AppUtils.getAppVersionCode()<Integer.parseInt(entity.getData().getAppVersions())) {
            CashBusNewVersionDialog cashBusNewVersionDialog = new CashBusNewVersionDialog(this);
            cashBusNewVersionDialog.setOnClickAgree(new CashBusNewVersionDialog.OnClickUpdate() {
                @Override
                public void cancel() {
                    // Cancel only acts when the forced flag is "1". It returns to
                    // CashBusMainActivity with TAG_EXIT set, using CLEAR_TOP and SINGLE_TOP, and
                    // finishes this screen. With any other flag, cancel does nothing here.
                    if (entity.getData().getAppUpdateForcedSupport().equals("1")) {
                        Intent intent = new Intent(CashBusAboutUsActivity.this, CashBusMainActivity.class);
                        intent.putExtra("TAG_EXIT", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void update() {
                    // Opens the server's download URL with whichever app handles ACTION_VIEW, then
                    // closes this screen.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(entity.getData().getAppDownloadUrl()));
                    startActivity(intent);
                    finish();
                }
            });

            // The forced flag goes to the dialog as well as being checked in cancel above.
            cashBusNewVersionDialog.show(entity.getData().getAppUpdateDescribe(), entity.getData().getAppUpdateForcedSupport());
        } else {
            ToastUtils.showShort(R.string.latest_version);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The view, dial and send intents use the text currently in each row, so they only carry
        // real values after onAboutUsLoaded has filled the rows.
        switch (view.getId()) {
            case R.id.back_btn:
                // Back, update, and both link rows return early when BitmapUtils.isFastClick() is
                // true; the hotline and chat rows have no such check.
                if (BitmapUtils.isFastClick()) return;
                finish();
                break;
            case R.id.check_app_updates:
                if (BitmapUtils.isFastClick()) return;
                presenter.checkAppUpdate(this);
                break;
            case R.id.face_book:
                if (BitmapUtils.isFastClick()) return;
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(binding.faceBook.getText().toString().trim()));
                startActivity(intent);
                break;
            case R.id.web_site:
                if (BitmapUtils.isFastClick()) return;
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(binding.webSite.getText().toString().trim()));
                startActivity(intent);
                break;
            case R.id.hot_line:
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. For
                // example, row text " 0800 " becomes tel:0800 after trimming.
                intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + binding.hotLine.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rl_whatsapp:
                // The number is copied and the toast is shown before the install check, so the
                // copy happens whether or not the app is present.
                BitmapUtils.copyText(this, binding.whatsappText.getText().toString().trim());
                Toast.makeText(this, "Copy successfully", Toast.LENGTH_SHORT).show();
                if (isPackageInstalled(this,"com.whatsapp")){
                    // The trimmed number becomes the phone parameter of the send link. setPackage
                    // limits the intent to the checked package, so no other handler receives it.
                    String url = "https://api.whatsapp.com/send?phone=" + binding.whatsappText.getText().toString().trim();
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                }else{
                    Toast.makeText(this, "Whatsapp is not installed on this device", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onAboutUsLoaded(CashBusAboutUsEntity.DataBean data) {
        // A null result leaves every row as it was. The chat row is only made visible when a
        // non-empty number arrives; nothing here hides it again.
        if (data != null) {
            binding.faceBook.setText(data.getFaceBook());
            binding.webSite.setText(data.getWebsite());
            binding.supportEmail.setText(data.getSupportEmail());
            binding.hotLine.setText(data.getSupportHotline());
            if (!TextUtils.isEmpty(data.getWhatsapp())) {
                binding.rlWhatsapp.setVisibility(View.VISIBLE);
                binding.whatsappText.setText(data.getWhatsapp());
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDelegate.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDelegate.hide(this);
    }
}
