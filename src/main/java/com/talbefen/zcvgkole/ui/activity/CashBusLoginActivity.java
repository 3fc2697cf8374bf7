package com.talbefen.zcvgkole.ui.activity;

public class CashBusLoginActivity extends androidx.appcompat.app.AppCompatActivity {
}
