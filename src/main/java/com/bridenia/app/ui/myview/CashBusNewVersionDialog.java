/*
 * Shows a non-cancelable update prompt whose message and forcedness come from show(message,
 * appUpdateForcedSupport), and reports update and cancel taps to an optional OnClickUpdate
 * listener. The layout is set in onCreate, so show() calls super.show() before looking up views.
 */
package com.bridenia.app.ui.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbefen.zcvgkole.R;

import unnamed.BitmapUtils;

public class CashBusNewVersionDialog extends Dialog {
    private Context context;
    private Button idUpdate;
    private TextView idText;

    private ImageView mCancel;
    private OnClickUpdate onClickUpdate;

    public interface OnClickUpdate {
        public void update();

        public void cancel();
    }

    public CashBusNewVersionDialog(Context context) {
        super(context, R.style.CashBusMyNullDialog);
        this.context = context;
    }

    public void dissmiss() {
        dismiss();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashbusdialog_new_version);
    }

    public void setOnClickAgree(OnClickUpdate onClickUpdate) {
        this.onClickUpdate = onClickUpdate;
    }

    /**
     * appUpdateForcedSupport must be non-null. "1" hides the cancel icon, and only "0" lets the
     * update button close the dialog, so with "1" the dialog stays up after update is tapped. Any
     * other value keeps cancel visible but still leaves the dialog open after update.
     */
    public void show(String message, String appUpdateForcedSupport) {
        super.show();
        setCancelable(false);
        // Runs after super.show() so the window has already been created.
        BitmapUtils.adjustDialog(context, this);
        idText = findViewById(R.id.id_text);
        idText.setText(message);
        idUpdate = findViewById(R.id.id_update);
        mCancel = findViewById(R.id.id_cancel);

        if (appUpdateForcedSupport.equals("1")) {
            mCancel.setVisibility(View.GONE);
        }

        idUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("1111111111", "1111111111111");
                if (onClickUpdate != null)
                    onClickUpdate.update();
                if (appUpdateForcedSupport.equals("0"))
                    dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("1111111111", "22222222222222");
                // The listener is optional; with none set, cancel still closes the dialog.
                if (onClickUpdate != null)
                    onClickUpdate.cancel();
                dismiss();
            }
        });
    }
}
