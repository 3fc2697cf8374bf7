package com.talbefen.zcvgkole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Helpers of the browsing tests: product titles, apply buttons, started screens, a loan set up through the API. */
final class Browse {
    static final String MOBILE = "08031234567";

    private Browse() {
    }

    static List<String> titles(RecyclerView list) {
        List<String> t = new ArrayList<>();
        for (View row : Screens.rows(list)) t.add(((TextView) row.findViewById(R.id.item_title)).getText().toString());
        return t;
    }

    /** Waits for the list to hold n rows and returns their titles. */
    static List<String> titles(RecyclerView list, int n) {
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == n, 5000);
        return titles(list);
    }

    /** Taps the apply button of the row with the given title. */
    static void apply(RecyclerView list, String title) {
        for (View row : Screens.rows(list)) {
            if (((TextView) row.findViewById(R.id.item_title)).getText().toString().equals(title)) {
                Screens.tap(row.findViewById(R.id.item_btn));
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** Taps the view and checks which screen it started. */
    static void opens(Activity from, View v, Class<?> cls) {
        Screens.tap(v);
        assertEquals(cls.getName(), nextClass());
    }

    /** The next screen started, skipping permission asks; null when none. */
    static Intent nextStart() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (app.peekNextStartedActivity() != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(app.peekNextStartedActivity().getAction())) {
            app.getNextStartedActivity();
        }
        return app.getNextStartedActivity();
    }

    static String nextClass() {
        Intent i = nextStart();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Logs in and takes a loan with product 1 through the API: the four forms, the OTP, the application; returns the loanSn. */
    static String loanWithProduct1() throws Exception {
        Api.ready(MOBILE);
        return Api.apply("1", 2000, 7);
    }
}
