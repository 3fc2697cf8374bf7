package com.talbefen.zcvgkole.ui.activity;

public class CashBusUssdActivity extends androidx.appcompat.app.AppCompatActivity {
}
