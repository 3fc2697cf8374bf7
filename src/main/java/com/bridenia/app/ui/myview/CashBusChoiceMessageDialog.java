/*
 * Lists each option's value text in a ListView under a title, inside a dialog that the
 * CashBusMainDialog base builds from the given layout. initView reads dialog and context from that
 * base, so it needs the dialog to exist already. Cancel and item taps both close it.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusOptionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of options under a title; a tap hands the option to OnClick and closes the list.
 */
public class CashBusChoiceMessageDialog extends CashBusMainDialog {
    private final List<CashBusOptionEntity> options;
    private final String title;
    private OnClick onClick;

    public interface OnClick {
        void itemClick(CashBusOptionEntity option);
    }

    public CashBusChoiceMessageDialog(Context context, List<CashBusOptionEntity> options, String title) {
        super(context, R.layout.cashbusdialog_choice_message);
        // A null list is replaced by an empty one, so initView shows no rows instead of failing
        // while iterating.
        this.options = options == null ? new ArrayList<>() : options;
        this.title = title;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void initView(Object obj) {
        TextView titleText = dialog.findViewById(R.id.tv_title);
        titleText.setText(title);
        List<String> labels = new ArrayList<>();
        for (CashBusOptionEntity option : options) {
            labels.add(option.getValue());
        }
        ListView list = dialog.findViewById(R.id.list_view);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        // Labels are built in the same order as options, so position indexes options directly. The
        // dialog is dismissed before the callback runs.
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (onClick != null) {
                onClick.itemClick(options.get(position));
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
