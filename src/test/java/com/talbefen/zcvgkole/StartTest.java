package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.zcvgkole.ui.fragment.CashBusMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start, from the manifest's launcher, reaches the main screen listing the stand-in's products. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        standin.StandInServer.start();
        standin.StandInServer.reset();
    }

    @Test
    public void startShowsProducts() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Activity main = Screens.settle(start, 1500);
        assertTrue(main instanceof CashBusMainActivity);
        RecyclerView list = main.findViewById(R.id.recycler);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView title = list.getChildAt(0).findViewById(R.id.item_title);
        assertEquals("Quick Naira", title.getText().toString());
    }
}
