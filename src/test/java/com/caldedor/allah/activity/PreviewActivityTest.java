/*
 * Robolectric tests that start the app from its launcher intent and check the preview grid,
 * file-name handling and ad timing. Timing is driven by the main looper: each ad load completes
 * when queued delayed tasks run, and a shown ad closes at once. Assertions count log lines under
 * the "Ads" and "MyApplication" tags. An opened picture is checked by starting ImageActivity with
 * the intent that was sent and comparing one pixel with the asset.
 */
package com.caldedor.allah.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldedor.allah.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private ActivityController<? extends Activity> controller;
    private PreviewActivity activity;
    private String[] files;

    // Starts the app as Android does, from the activity that its launcher intent names.
    @Before
    public void launch() throws Exception {
        // setup() runs the activity through create, start and resume. The launched class must be
        // an Activity, and the test then expects it to be PreviewActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.caldedor.allah");
        controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        activity = (PreviewActivity) controller.get();
        // The asset list gives the expected order and count of grid cells.
        files = activity.getAssets().list("mainfolder");
    }

    @Test
    public void startShowsEachAssetWithItsNameAndTracksTheScreen() {
        // Child 1 of each cell must hold the name derived from the matching asset's file name.
        assertEquals(4, files.length);
        for (int i = 0; i < files.length; i++) {
            assertEquals(activity.getFileName(files[i]), ((TextView) cell(i).getChildAt(1)).getText().toString());
        }
        // The first MyApplication log entry must be the screen view, named after the package.
        assertEquals("Screen view: com.caldedor.allah", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
    }

    @Test
    public void getFileNameDropsOnlyTheLastExtension() {
        assertEquals("night.sky", activity.getFileName("night.sky.png"));
        assertNull(activity.getFileName("readme"));
        // A name that is empty once the extension is gone, or one with no dot, yields null.
        assertNull(activity.getFileName(".png"));
    }

    @Test
    public void tapBeforeAnAdLoadsOpensThePictureAtOnce() throws Exception {
        // No delayed task has run yet, so no ad is loaded and the tap must open the picture at
        // once.
        cell(1).performClick();
        assertOpens(1);
    }

    @Test
    public void tapWithAnAdLoadedShowsItThenOpensThePictureAndLoadsAnother() throws Exception {
        // The first completed load shows its ad, which closes at once and starts another load. The
        // second call completes that load, leaving an ad ready for the tap.
        finishAdLoad();
        finishAdLoad();
        cell(2).performClick();
        assertOpens(2);
        // The tap found the ad loaded, so no "not loaded" message was logged. Closing it started a
        // third load, which the next call completes.
        assertEquals(0, count("was not loaded yet"));
        finishAdLoad();
        assertEquals(3, count("Inter Loaded"));
    }

    @Test
    public void firstLoadedAdShowsItselfOnceAndOpensNoPicture() {
        finishAdLoad();
        finishAdLoad();
        assertEquals(2, count("Inter Loaded"));
        assertEquals(1, count("ShowCalled"));
        // Closing that first ad must not start ImageActivity, because no cell was tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adLoadedWhilePausedIsNotShown() {
        controller.pause();
        // The load still completes and is logged, but a paused activity must not show it.
        finishAdLoad();
        assertEquals(1, count("Inter Loaded"));
        assertEquals(0, count("ShowCalled"));
    }

    private static void finishAdLoad() {
        // Runs delayed tasks too, so the one-second ad load finishes without real waiting.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    private ViewGroup cell(int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Expects the holder at this position to be laid out; a missing holder causes a
        // NullPointerException here.
        return (ViewGroup) grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private long count(String message) {
        // Counts only exact message matches under the "Ads" tag.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    private void assertOpens(int position) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // ImageActivity sets a bare ImageView as its content, so child 0 of the content frame is
        // the picture.
        ViewGroup content = Robolectric.buildActivity(ImageActivity.class, next).setup().get().findViewById(android.R.id.content);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable();
        // Comparing the top-left pixel of the shown bitmap with a fresh decode of the asset
        // confirms the right file was opened.
        assertEquals(BitmapFactory.decodeStream(activity.getAssets().open("mainfolder/" + files[position])).getPixel(0, 0),
                shown.getBitmap().getPixel(0, 0));
    }
}
