/*
 * Checks two commonbase utilities through their public calls. The photo helper gets a
 * RecordingTakePhoto, and the test asserts which pick method it called and which crop, compress
 * and gallery options it handed over. The file logger is checked in three steps. Writes are
 * dropped until storage permission is granted. Lines then reach today's dated file under the SD
 * card root in call order. A file dated eight days back is deleted while today's stays. Log lines
 * are polled with TestSupport.waitFor rather than read at once, and tearDown clears the shared
 * statics after each test.
 */
package com.pelvobex.commonbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import com.pelvobex.commonbase.utils.file.FileUtils;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.take.TakePhotoUtil;
import com.pelvobex.testing.TestSupport;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Commonbase parts that no screen calls yet, each from its public call. */
@RunWith(RobolectricTestRunner.class)
public class CommonbasePartsTest {

    @After
    public void tearDown() {
        // Runs after every test, because the singletons touched here outlive each test's
        // Application and would carry state into the next test.
        TestSupport.reset();
    }

    /** A TakePhoto as the caller would hand it in, recording what it is asked. */
    private static class RecordingTakePhoto implements TakePhoto {
        /**
         * One label per pick method, in call order. onEnableCompress and setTakePhotoOptions add
         * no label, so a list holds only the pick path.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Each later call overwrites these, so a reused recorder reports only its most recent
         * arguments.
         */
        Uri output;
        CropOptions crop;
        CompressConfig compress;
        TakePhotoOptions options;

        public void onPickFromCaptureWithCrop(Uri uri, CropOptions cropOptions) {
            calls.add("capture+crop");
            output = uri;
            crop = cropOptions;
        }

        public void onPickFromCapture(Uri uri) {
            calls.add("capture");
            output = uri;
        }

        public void onPickFromDocumentsWithCrop(Uri uri, CropOptions cropOptions) {
            calls.add("album+crop");
            output = uri;
            crop = cropOptions;
        }

        /**
         * This call takes no Uri, so output keeps whatever an earlier call left, which is null on
         * a fresh recorder.
         */
        public void onPickFromDocuments() {
            calls.add("album");
        }

        public void onEnableCompress(CompressConfig config, boolean showProgress) {
            compress = config;
        }

        public void setTakePhotoOptions(TakePhotoOptions takePhotoOptions) {
            options = takePhotoOptions;
        }
    }

    @Test
    public void takePhotoHandsTheCallerTheFileCropAndCompressOptions() {
        RecordingTakePhoto camera = new RecordingTakePhoto();
        // The width and height become the crop aspect (300 by 200). The compress limit is the
        // larger of the two: 300 against 200 gives 300.
        TakePhotoUtil.getInstance().onClick(TakePhotoUtil.TAKE_TYPE, camera, 300, 200, true);
        assertEquals(List.of("capture+crop"), camera.calls);
        // The output must end in a temp folder and a name made only of digits with .jpg, for
        // example /temp/123.jpg.
        assertTrue(camera.output.getPath().matches(".*/temp/\\d+\\.jpg"));
        assertEquals(300, camera.crop.getAspectX());
        assertEquals(200, camera.crop.getAspectY());
        assertEquals(300, camera.compress.getMaxPixel());
        // The size limit is 100 * 1024 = 102400.
        assertEquals(100 * 1024, camera.compress.getMaxSize());
        assertTrue(camera.options.isWithOwnGallery());

        RecordingTakePhoto album = new RecordingTakePhoto();
        TakePhotoUtil.getInstance().onClick(TakePhotoUtil.ALBUM_TYPE, album, 100, 400, false);
        assertEquals(List.of("album"), album.calls);
        // The larger side again wins: 100 against 400 gives 400.
        assertEquals(400, album.compress.getMaxPixel());
        // The same recorder is reused. A capture without crop records "capture", and an album pick
        // with crop records "album+crop", so the boolean picks the crop variant for both types.
        TakePhotoUtil.getInstance().onClick(TakePhotoUtil.TAKE_TYPE, album, 100, 400, false);
        TakePhotoUtil.getInstance().onClick(TakePhotoUtil.ALBUM_TYPE, album, 100, 400, true);
        assertEquals(List.of("album", "capture", "album+crop"), album.calls);
    }

    /**
     * The date uses Locale.US so the yyyy-MM-dd part is written in ASCII digits whatever the
     * default locale is. This path must match the logger's own naming for the existence checks to
     * mean anything.
     */
    private static File logFile(Date day) {
        return new File(FileUtils.getSDCardRoot() + "/pelvobex/business/business_"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day) + ".txt");
    }

    @Test
    public void fileLogWritesInOrderWithPermissionAndWeekOldLogsAreRemoved() throws Exception {
        File today = logFile(new Date());
        // The permission is not granted yet, so this line must never reach disk.
        AsyncBaseLogs.makeLog(CommonbasePartsTest.class, "dropped");
        assertFalse(today.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AsyncBaseLogs.makeLog(CommonbasePartsTest.class, "first");
        AsyncBaseLogs.makeLog(CommonbasePartsTest.class, "second", "extra");
        // The file exists before both lines are flushed, so the wait checks the line count too.
        // lines() returns an empty list on a read error, so polling during a write does not throw.
        TestSupport.waitFor("two lines", () -> today.exists() && lines(today).size() == 2);
        List<String> lines = lines(today);
        // The message follows "E:", and the extra argument follows " P:" on the same line.
        assertTrue(lines.get(0).contains("E:first"));
        assertTrue(lines.get(1).contains("E:second P:extra"));

        // Eight days is 691,200,000 ms, past the one-week cutoff the removal is expected to use.
        File old = logFile(new Date(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        // createNewFile returns true only when no such file existed, so this also proves the old
        // log was made here.
        assertTrue(old.createNewFile());
        AsyncBaseLogs.getInstance().removeWeeksLogs();
        assertFalse(old.exists());
        assertTrue(today.exists());
    }

    private static List<String> lines(File file) {
        try {
            // The list is copied so removeIf works whatever list readAllLines returns. Blank lines
            // are dropped so a trailing newline does not count toward the two lines.
            List<String> lines = new ArrayList<>(Files.readAllLines(file.toPath()));
            lines.removeIf(String::isEmpty);
            return lines;
        } catch (java.io.IOException e) {
            // A missing or unreadable file counts as having no lines.
            return List.of();
        }
    }
}
