/*
 * Holds the views of a product list screen with three clickable button groups, each a LinearLayout
 * with a text label and an image, plus a refreshable scrolling RecyclerView and an empty-state
 * text. All fifteen references are final and assigned once in the constructor, so a subclass must
 * supply every view at construction time. Nothing here reads or changes the views; callers work on
 * them directly through these fields.
 */
package com.talbefen.zcvgkole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for cashbusnew_layout: the sortable new-product list.
 */
public abstract class CashbusnewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tableButtonBackground;

    /**
     * appClickButton, applicationButtonText and applicationImage form one group; the interest and
     * pass-rate fields below repeat the same click area, text and image triple.
     */
    @NonNull
    public final LinearLayout appClickButton;

    @NonNull
    public final TextView applicationButtonText;

    @NonNull
    public final ImageView applicationImage;

    @NonNull
    public final LinearLayout interestClickButton;

    @NonNull
    public final TextView interestButtonText;

    @NonNull
    public final ImageView interestImage;

    @NonNull
    public final LinearLayout passRateClickButton;

    @NonNull
    public final TextView passRateButtonText;

    @NonNull
    public final ImageView passImage;

    /**
     * Stands apart from the three triples; the subclass fills it from slot 11.
     */
    @NonNull
    public final ImageView tableButtonImage;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is a TextView, not a container, so code that shows or hides the empty state works on a
     * single text view.
     */
    @NonNull
    public final TextView noContentLayout;

    /**
     * Parameters arrive in the same order as the fields; every one is stored unchanged, and
     * _localFieldCount is handed to ViewDataBinding as is.
     */
    public CashbusnewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout tableButtonBackground, LinearLayout appClickButton,
            TextView applicationButtonText, ImageView applicationImage,
            LinearLayout interestClickButton, TextView interestButtonText, ImageView interestImage,
            LinearLayout passRateClickButton, TextView passRateButtonText, ImageView passImage,
            ImageView tableButtonImage, SmartRefreshLayout refreshLayout,
            NestedScrollView nestedScrollView, RecyclerView recyclerView,
            TextView noContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tableButtonBackground = tableButtonBackground;
        this.appClickButton = appClickButton;
        this.applicationButtonText = applicationButtonText;
        this.applicationImage = applicationImage;
        this.interestClickButton = interestClickButton;
        this.interestButtonText = interestButtonText;
        this.interestImage = interestImage;
        this.passRateClickButton = passRateClickButton;
        this.passRateButtonText = passRateButtonText;
        this.passImage = passImage;
        this.tableButtonImage = tableButtonImage;
        this.refreshLayout = refreshLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.noContentLayout = noContentLayout;
    }
}
