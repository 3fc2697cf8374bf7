// Stand-in for the Curtain guide library (com.qw:curtain), which no registry serves here.
// Own code written from this app's calls only.
package com.qw.curtain.lib;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One guide step: a top view layout shown over the screen, with its target views marked.
 */
public class Curtain {
    final Activity activity;
    final Fragment fragment;
    final Map<View, Shape> shapes = new LinkedHashMap<>();
    final Map<View, Integer> paddings = new LinkedHashMap<>();
    int topViewId;

    public Curtain(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public Curtain(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Marks view with shape (a plain rectangle if no shape is given). */
    public Curtain withShape(View view, Shape shape) {
        if (view != null) {
            shapes.put(view, shape);
        }
        return this;
    }

    /** Marks view with its mark grown by padding px on each side (shrunk when negative). */
    public Curtain withPadding(View view, int padding) {
        if (view != null) {
            paddings.put(view, padding);
            if (!shapes.containsKey(view)) {
                shapes.put(view, null);
            }
        }
        return this;
    }

    public Curtain setTopView(@LayoutRes int layoutId) {
        topViewId = layoutId;
        return this;
    }

    Activity host() {
        return activity != null ? activity : fragment.getActivity();
    }
}
