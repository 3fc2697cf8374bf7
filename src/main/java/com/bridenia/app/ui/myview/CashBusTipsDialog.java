package com.bridenia.app.ui.myview;

import android.content.Context;
import android.widget.TextView;

import com.talbefen.zcvgkole.R;

/**
 * One-button message dialog. show(String) shows the text; the button dismisses it and then calls
 * the listener, if one is set by then.
 */
public class CashBusTipsDialog extends CashBusMainDialog {
    private buttonClickListener listener;

    public interface buttonClickListener {
        void onClickListener();
    }

    public CashBusTipsDialog(Context context) {
        super(context, R.layout.cashbusdialog_tips);
    }

    public void setButtonListener(buttonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Object obj) {
        TextView text = dialog.findViewById(R.id.id_text);
        text.setText(obj == null ? "" : String.valueOf(obj));
        dialog.findViewById(R.id.id_got_it).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });
    }
}
