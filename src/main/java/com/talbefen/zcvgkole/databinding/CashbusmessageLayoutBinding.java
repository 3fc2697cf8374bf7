/*
 * Holds the back button, the empty-state text and the message RecyclerView of a message list
 * screen, each set once by the constructor and never reassigned.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for cashbusmessage_layout: the message list.
 */
public abstract class CashbusmessageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView messageList;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    public CashbusmessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, TextView emptyText, RecyclerView messageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.emptyText = emptyText;
        this.messageList = messageList;
    }
}
