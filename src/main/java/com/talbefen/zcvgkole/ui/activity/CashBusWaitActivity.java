package com.talbefen.zcvgkole.ui.activity;

public class CashBusWaitActivity extends androidx.appcompat.app.AppCompatActivity {
}
