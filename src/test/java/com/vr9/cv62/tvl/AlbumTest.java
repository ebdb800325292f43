/*
 * Puts real PNG files into Robolectric's media store, opens the album from the main screen's
 * middle tab, and checks the folder list, folder switching, a second folder delivery from another
 * thread, and the path passed to the editor. until and png are shared helpers that the other test
 * classes also call.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/** The album, with images in Robolectric's media store. */
public class AlbumTest extends AppTest {

    /** Idles the main looper until the condition holds (for work done on other threads). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Tries up to 500 times, about five seconds in all, sleeping so other threads can move on
        // and idling the main looper so results they posted can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checking once more after the loop makes a condition that never held fail the test.
        assertTrue(done.getAsBoolean());
    }

    /** Adds a real PNG to the media store under dir; returns its path. */
    public static String png(String dir, String name, int date) throws Exception {
        // Inserting returns the new row's URI, and querying its DATA column gives the file path
        // the store assigned under dir, so the caller gets the same path the album reads.
        ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        // DATE_ADDED is what tells the three album images apart in order.
        v.put(MediaStore.Images.Media.DATE_ADDED, date);
        Cursor c = r.query(r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File f = new File(c.getString(0));
        // The store only records a path, so the directory and file must be written for decoders to
        // find real image bytes.
        f.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void album() throws Exception {
        // Dates 3, 2 and 1 place b.png, a.png, then c.png, and in DCIM b.png comes before a.png,
        // which is why cell 1 there gives a1.
        png("DCIM", "b.png", 3);
        String a1 = png("DCIM", "a.png", 2);
        png("Pictures", "c.png", 1);
        // Middle-tab grid cell 0 is the one that starts AlbumActivity.
        AlbumActivity a = follow(EditTest.middleTab(this, 0), AlbumActivity.class);
        // Waiting for isLoading to clear as well as the count keeps a late load from changing the
        // grid after this point.
        until(() -> a.adapter.getItemCount() == 3 && !a.isLoading);
        // Folders delivered once more from a loader thread: the grid's list is changed on the
        // main thread only, and folder 0 is not listed twice.
        Thread again = new Thread(a::loadFolders);
        again.start();
        again.join();
        // Right after the join the list must still hold three, since a loader thread may not
        // change it itself.
        assertEquals(3, a.photos.size());
        idle();
        // Even after the posted update runs, the count stays three, so folder 0's images are not
        // added again.
        assertEquals(3, a.adapter.getItemCount());
        click(a.tv_get_title);
        // Popup row 1 selects the DCIM folder, which holds two of the three images.
        click(EditTest.cell(a.folderPopup.getPopupWindow().getContentView().findViewById(R.id.rv_folder), 1));
        assertEquals("DCIM", a.tv_get_title.getText().toString());
        assertEquals(2, a.adapter.getItemCount());
        click(EditTest.cell(a.rc_all_photo, 1));
        EditActivity e = follow(a, EditActivity.class);
        // The editor receives the picked image's file path as bgSrc.
        assertEquals(a1, e.getIntent().getStringExtra("bgSrc"));
        until(() -> e.iv_bg.getDrawable() != null);
    }

    @Test
    public void emptyStore() throws Exception {
        AlbumActivity a = open(AlbumActivity.class);
        // With an empty store, loading ends on the no-photos tip and an empty grid.
        until(() -> a.tv_loading_tips.getText().toString().equals("当前相册没有照片，先去拍摄~"));
        assertEquals(0, a.adapter.getItemCount());
    }
}
