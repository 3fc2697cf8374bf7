package com.talbefen.zcvgkole;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.talbefen.zcvgkole.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the verification-step tests: the stand-in, the checklist and its steps, form fields, choice lists, the camera. */
final class Steps {
    private Steps() {
    }

    /** Opens a screen with the extras the checklist gives its steps (verifyStatus -1: none). */
    static ActivityController<? extends Activity> screen(Class<?> cls, String productId, int verifyStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("productId", productId);
        return controller(verifyStatus == -1 ? intent : intent.putExtra("verifyStatus", verifyStatus));
    }

    /** Logs in, saves the given forms, starts the app, taps the product's apply button on the main screen and opens the checklist. */
    static ActivityController<? extends Activity> checklist(String mobile, String product, int... forms) throws Exception {
        logIn(mobile);
        Api.save(mobile, forms);
        accepted();   // a later start: home at once
        Activity main = settle(launch().get(), 1500);
        RecyclerView list = main.findViewById(R.id.recycler);
        until(() -> row(list, product) != null);
        tapLater(row(list, product).findViewById(R.id.item_btn));
        return awaitNext(main);
    }

    static Activity step(Activity checklist, String step) {
        return stepController(checklist, step).get();
    }

    static ActivityController<? extends Activity> stepController(Activity checklist, String step) {
        RecyclerView steps = checklist.findViewById(R.id.recycler);
        until(() -> row(steps, step) != null);
        tapLater(row(steps, step));
        return awaitNext(checklist);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens a choice field and picks the option with this label. */
    static void choose(Activity a, int box, String label) {
        tapLater(a, box);
        pick(label);
    }

    /** Picks the option with this label in the open choice list. */
    static void pick(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        ListAdapter options = list.getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            if (label.equals(options.getItem(i))) {
                list.performItemClick(null, i, i);
                idle(50);
                return;
            }
        }
        throw new AssertionError(label + " not among the options");
    }

    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Lets the camera answer: grants the permission and registers a camera for ACTION_IMAGE_CAPTURE. */
    static void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera takes a picture into the URI the screen gave it and returns RESULT_OK. */
    static void takePhoto(Activity a) {
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(a.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        idle(50);
    }

    /** True when the form marked this field box as wrong (its label turns red). */
    static boolean marked(Activity a, int box) {
        ViewGroup column = (ViewGroup) ((ViewGroup) a.findViewById(box)).getChildAt(0);
        return ((TextView) column.getChildAt(0)).getCurrentTextColor() == 0xFFD32F2F;
    }
}
