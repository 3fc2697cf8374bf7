/*
 * Holds the two text actions of a no-network dialog, reconnect and turnOn, as final fields
 * assigned once.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusno_wifi_layout: the no-network dialog.
 */
public abstract class CashbusnoWifiLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView reconnect;

    @NonNull
    public final TextView turnOn;

    /**
     * The subclass passes 0 for _localFieldCount and the views from slots 1 and 2.
     */
    public CashbusnoWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView reconnect, TextView turnOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reconnect = reconnect;
        this.turnOn = turnOn;
    }
}
