/*
 * Shows a full-screen, non-cancelable no-network dialog at most once at a time, offering a
 * connectivity recheck and a shortcut to Wi-Fi settings. The is_look flag guards against
 * reopening: ShouDialog sets it after showing, and only dismiss() clears it. One CashBusMyDialog
 * is created on first use and then reused.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talbefen.zcvgkole.R;

import unnamed.SettingsUtils;

public class CashBusNoNetWorkDialog {
    private Context context;
    private CashBusMyDialog dialog;
    /**
     * True while the dialog counts as open; ShouDialog checks it and dismiss() clears it.
     */
    private boolean is_look = false;

    public CashBusNoNetWorkDialog(Context context) {
        this.context = context;
    }

    public void ShouDialog() {
        if (context != null && !is_look) {
            try {
                if (dialog == null) {
                    dialog = new CashBusMyDialog(context, R.style.MyNetDialog, R.layout.cashbusno_wifi_layout);
                }
                // show() comes before findViewById because the layout is set in
                // CashBusMyDialog.onCreate.
                dialog.show();
                DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                TextView tvReconnect = dialog.findViewById(R.id.reconnect);
                TextView tvTurnOn = dialog.findViewById(R.id.turn_on);

                tvReconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only reports a missing connection; when connected, it neither closes the
                        // dialog nor clears is_look.
                        boolean connected = NetworkUtils.isConnected();
                        if (!connected) {
                            ToastUtils.showShort("No Internet Connection");
                        }
                    }
                });

                tvTurnOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SettingsUtils.openWifiSettings(context);
                    }
                });

                Window mWindow = dialog.getWindow();
                WindowManager.LayoutParams mParams = mWindow.getAttributes();
                // The window takes the full display size in pixels, for example 1080 by 2340.
                mParams.width = width;
                mParams.height = height;
                dialog.getWindow().setAttributes(mParams);
                dialog.setCancelable(false);
                is_look = true;
            } catch (Exception ignored) {

            }
        }
    }

    public void dismiss() {
        is_look = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
