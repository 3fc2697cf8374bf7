/*
 * Drives a two-level choice in a single ListView. The state field is null while states are listed
 * and holds the chosen state while its cities are listed, and the one item-click handler branches
 * on it. showStates and showCities each rebuild the adapter from their list and set the title, and
 * tapping the title returns to the states. show() opens the picker through the base class's
 * bottom_show, and every dismissal reports onDismiss.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbefen.zcvgkole.R;
import com.talbefen.zcvgkole.entity.CashBusAddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom state → city picker. The list first shows the states; a state shows its cities, and a
 * city reports both levels to OnChoiceAddress and closes the picker. The title goes back to the
 * states.
 */
public class CashBusChoiceStateAddress extends CashBusMainDialog {
    private final List<CashBusAddressEntity.DataBean> states;
    private OnChoiceAddress onChoiceAddress;
    /**
     * Null means the state level is showing. It is set by a state tap and cleared by showStates.
     */
    private CashBusAddressEntity.DataBean state;
    private TextView titleText;
    private ListView list;

    public interface OnChoiceAddress {
        void choice_address(String first_title, String second_title, String first_id, String second_id);

        void onDismiss();
    }

    public CashBusChoiceStateAddress(Context context, ArrayList<CashBusAddressEntity.DataBean> states) {
        super(context, R.layout.cashbusdialog_choice_message);
        // Null input becomes an empty list, so the first level shows no rows.
        this.states = states == null ? new ArrayList<>() : states;
    }

    public void setOnChoiceAddress(OnChoiceAddress onChoiceAddress) {
        this.onChoiceAddress = onChoiceAddress;
    }

    public void show() {
        bottom_show();
    }

    @Override
    public void initView(Object obj) {
        titleText = dialog.findViewById(R.id.tv_title);
        list = dialog.findViewById(R.id.list_view);
        titleText.setOnClickListener(v -> showStates());
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Runs on every way the dialog closes, including the dismiss after a city is reported, so
        // in that case onDismiss follows choice_address.
        dialog.setOnDismissListener(d -> {
            if (onChoiceAddress != null) {
                onChoiceAddress.onDismiss();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (state == null) {
                state = states.get(position);
                showCities();
            } else {
                // Positions match the city labels built in showCities. When a state's children are
                // null that list is empty, so no row can reach this line.
                CashBusAddressEntity.DataBean.ChildrenBean city = state.getChildren().get(position);
                if (onChoiceAddress != null) {
                    onChoiceAddress.choice_address(state.getTitle(), city.getTitle(), state.getId(), city.getId());
                }
                dismiss();
            }
        });
        // Runs last because showStates needs titleText and list, which are assigned above.
        showStates();
    }

    private void showStates() {
        state = null;
        titleText.setText("Select state");
        List<String> labels = new ArrayList<>();
        for (CashBusAddressEntity.DataBean s : states) {
            labels.add(s.getTitle());
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }

    private void showCities() {
        // The leading "< " marks the title as the way back; the title's click listener calls
        // showStates.
        titleText.setText("< " + state.getTitle());
        List<String> labels = new ArrayList<>();
        if (state.getChildren() != null) {
            for (CashBusAddressEntity.DataBean.ChildrenBean c : state.getChildren()) {
                labels.add(c.getTitle());
            }
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
    }
}
