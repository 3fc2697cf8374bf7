/*
 * Inflates every layout listed in DataBinderMapperImpl through DataBindingUtil and asserts that
 * each one yields a binding.
 */
package com.talbefen.zcvgkole;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Every layout of the binding mapper inflates through DataBindingUtil into its hand-kept binding. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void everyMapperLayoutBinds() {
        // Wrapping the application in AppTheme lets layouts that use theme attributes inflate.
        android.content.Context context = new androidx.appcompat.view.ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme);
        android.util.SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        // Pins the mapper at 46 layouts, so adding or removing a layout without updating this
        // count fails here.
        assertEquals(46, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i),
                    new FrameLayout(context), false);
            // The layout's resource name is the failure message, so a null binding names its
            // layout.
            assertNotNull(context.getResources().getResourceEntryName(layouts.keyAt(i)), binding);
        }
    }
}
