package com.talbefen.zcvgkole.ui.activity;

public class CashBusRecomActivity extends androidx.appcompat.app.AppCompatActivity {
}
