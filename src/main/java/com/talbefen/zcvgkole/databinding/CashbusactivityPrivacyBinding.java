/*
 * Abstract base for the privacy-screen binding: its constructor receives the screen's views from
 * CashbusactivityPrivacyBindingImpl and passes only the binding component, root view and local
 * field count to ViewDataBinding.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bridenia.app.ui.myview.CashBusMyWebview;

public abstract class CashbusactivityPrivacyBinding extends ViewDataBinding {
  public CashbusactivityPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, LinearLayout btnLayout, Button btnReject,
      TextView idTitle, CashBusMyWebview idWebview, RelativeLayout layoutTitle,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
