/*
 * Works in three stages: open the launcher activity, replay any taps named in start.taps, then
 * draw the result into an ARGB bitmap. show() marks each activity foreground before building it.
 * follow() drains the queue of started activities, granting permission prompts along the way.
 * idle() gives the main looper and background requests about three seconds each time. When a
 * dialog is showing, it is drawn centred over a dimmed copy of the screen before the PNG is
 * written.
 */
package com.pelvobex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvobex.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app from the manifest's launcher activity against the stub server, follows the activities it starts, then
 * saves a PNG of the screen (the activity and any dialog over it) and prints the screen's texts.
 * Run by the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts the stub server before the app makes its first request.
        TestSupport.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first resolved launcher is used; an empty list here throws.
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        Activity activity = follow(show(launch));
        // -Dstart.taps=id,id,...: taps the views with these ids, in the dialog shown or the screen
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            // The default "" splits to one empty entry, and doubled commas give more; skipping
            // these means no taps are replayed for them.
            if (!tap.isEmpty()) {
                int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
                Dialog shown = ShadowDialog.getLatestDialog();
                // A view in a showing dialog wins over one with the same id behind it in the
                // activity.
                View view = shown != null && shown.isShowing() ? shown.findViewById(id) : null;
                System.out.println("Tap: " + tap);
                (view != null ? view : activity.findViewById(id)).performClick();
                idle();
                // A tap may start new screens, so the current activity is replaced by whatever now
                // sits on top.
                activity = follow(activity);
            }
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi, 360 by 640 dp comes to a 720
        // by 1280 pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // An alpha of 0x99 (153 of 255, about 60 percent) dims the screen behind the dialog.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.save();
            // Centres the dialog. For example, a 720 pixel screen and a 600 pixel dialog give a 60
            // pixel left offset.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
            System.out.println("Dialog:");
            printTexts(dialogView);
        }
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }

    /**
     * The screen the app shows now: activities it started are opened in turn, and a permission
     * prompt is answered with a grant, as a user would.
     */
    private static Activity follow(Activity activity) throws Exception {
        // Loops until the queue is empty, handling each started intent in the order it was
        // started.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // A permission prompt becomes a grant. The last request's permissions are granted in
            // the shadow app, then the result is delivered to the activity as a user's answer
            // would be.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
                // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every permission is reported granted.
                int[] granted = new int[permissions.length];
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, permissions, granted);
                idle();
            } else if (next.getComponent() != null) {
                activity = show(next);
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // The component's class name is loaded and assumed to be an Activity subclass; anything
        // else fails at build.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Set before building, so code that checks the top activity during create sees this one.
        TestSupport.foreground(type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the main looper and the app's background requests settle. */
    private static void idle() throws InterruptedException {
        // 30 rounds of idle plus 100 ms sleep give about three seconds for posted work and network
        // replies.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, indented two spaces, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
