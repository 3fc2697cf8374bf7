package com.talbefen.zcvgkole.ui.activity;

public class CashBusMessageActivity extends androidx.appcompat.app.AppCompatActivity {
}
