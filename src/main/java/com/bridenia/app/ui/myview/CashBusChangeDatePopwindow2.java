/*
 * Shows a white, full-width popup whose DatePicker is capped at the moment the window is built, so
 * no future day can be picked. A caller may preset the day with setDate and registers an
 * OnBirthListener. On confirm, the picker's zero-based month becomes 1-based, the English month
 * name is looked up, all four strings go to the listener and the window closes. Cancel only closes
 * it.
 */
package com.bridenia.app.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.talbefen.zcvgkole.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Bottom date picker. setDate takes a 1-based month; "OK" hands year, month name, month number
 * and day (numbers without padding) to OnBirthListener and closes the window.
 */
public class CashBusChangeDatePopwindow2 extends PopupWindow {
    private final DatePicker datePicker;
    private OnBirthListener birthListener;

    public interface OnBirthListener {
        void onClick(String year, String monthName, String month, String day);
    }

    public CashBusChangeDatePopwindow2(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.cashbuspop_date, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        datePicker = root.findViewById(R.id.date_picker);
        // The cap is read from the clock once, here, so the latest pickable day is the day this
        // window was constructed.
        datePicker.setMaxDate(System.currentTimeMillis());
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // DatePicker months run 0–11. For example, March gives getMonth() 2, so month is 3;
            // name index 2 yields "March" and the listener gets "3".
            int month = datePicker.getMonth() + 1;
            if (birthListener != null) {
                birthListener.onClick(String.valueOf(datePicker.getYear()),
                        new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1],
                        String.valueOf(month), String.valueOf(datePicker.getDayOfMonth()));
            }
            dismiss();
        });
    }

    public void setDate(String year, String month, String day) {
        // Reverses the +1 of the confirm handler: month "3" becomes picker index 2. A non-numeric
        // string makes parseInt throw NumberFormatException.
        datePicker.updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
    }

    public void setBirthdayListener(OnBirthListener listener) {
        this.birthListener = listener;
    }
}
