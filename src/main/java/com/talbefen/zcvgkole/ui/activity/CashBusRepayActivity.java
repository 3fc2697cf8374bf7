package com.talbefen.zcvgkole.ui.activity;

public class CashBusRepayActivity extends androidx.appcompat.app.AppCompatActivity {
}
