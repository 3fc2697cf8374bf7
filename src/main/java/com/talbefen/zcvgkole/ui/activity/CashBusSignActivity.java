package com.talbefen.zcvgkole.ui.activity;

public class CashBusSignActivity extends androidx.appcompat.app.AppCompatActivity {
}
