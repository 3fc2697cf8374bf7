/*
 * Holds final references to the views of the main screen, in two parts. The first is a content
 * area with a drawer toggle, bell image, announcement text, four filter buttons, and a refresh
 * container with its list and empty text. The second is a side navigation container with a
 * username text and five entry texts. The DrawerLayout field ties the two together. Callers use
 * these fields instead of id lookups.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbusmain_activity: the home product list and its side drawer.
 */
public abstract class CashbusmainActivityBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView leftLayoutImg;

    @NonNull
    public final ImageView bell;

    @NonNull
    public final TextView announcementText;

    /**
     * allBtn, pendingBtn, recomBtn and usedBtn are the only Button views in this binding. Every
     * other clickable entry here is a TextView.
     */
    @NonNull
    public final Button allBtn;

    @NonNull
    public final Button pendingBtn;

    @NonNull
    public final Button recomBtn;

    @NonNull
    public final Button usedBtn;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView emptyView;

    /**
     * Container for the drawer's contents: usernameText and the five entry texts after it.
     */
    @NonNull
    public final LinearLayout navigationView;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView allAppLay;

    @NonNull
    public final TextView repaymentLay;

    @NonNull
    public final TextView helpCenterLay;

    @NonNull
    public final TextView aboutUsLay;

    @NonNull
    public final TextView settingLay;

    /**
     * Parameters run in field order. Each one is stored unchanged in its final field after the
     * first three values are passed to ViewDataBinding.
     */
    public CashbusmainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, TextView leftLayoutImg, ImageView bell,
            TextView announcementText, Button allBtn, Button pendingBtn, Button recomBtn,
            Button usedBtn, SmartRefreshLayout refreshLayout, RecyclerView recycler,
            TextView emptyView, LinearLayout navigationView, TextView usernameText,
            TextView allAppLay, TextView repaymentLay, TextView helpCenterLay, TextView aboutUsLay,
            TextView settingLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.leftLayoutImg = leftLayoutImg;
        this.bell = bell;
        this.announcementText = announcementText;
        this.allBtn = allBtn;
        this.pendingBtn = pendingBtn;
        this.recomBtn = recomBtn;
        this.usedBtn = usedBtn;
        this.refreshLayout = refreshLayout;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.navigationView = navigationView;
        this.usernameText = usernameText;
        this.allAppLay = allAppLay;
        this.repaymentLay = repaymentLay;
        this.helpCenterLay = helpCenterLay;
        this.aboutUsLay = aboutUsLay;
        this.settingLay = settingLay;
    }
}
