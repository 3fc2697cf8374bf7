package com.talbefen.zcvgkole.ui.activity;

public class CashBusVerifyListActivity extends androidx.appcompat.app.AppCompatActivity {
}
