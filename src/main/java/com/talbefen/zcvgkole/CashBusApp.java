/*
 * Application subclass that publishes itself in a static field during onCreate, then runs the app
 * initializer, the utility library setup and the default font replacement, in that order.
 */
package com.talbefen.zcvgkole;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import unnamed.AppInitializer;
import unnamed.FontUtils;

public class CashBusApp extends Application {
    public static CashBusApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.init(this);
        Utils.init(this);//工具类
        FontUtils.setDefaultFont(this, "font/avenir_medium.ttf");//修改app字体
    }
}
