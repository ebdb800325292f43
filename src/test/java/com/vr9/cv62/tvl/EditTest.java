/*
 * Drives the editor reached from the main screen's middle tab: picking a background, stroke colour
 * and width, text colour and banner colour, then the text counter and clear button, a rejected
 * make with no text, and a make that writes a PNG and a history row. It also times BaseActivity's
 * fast-click guard directly. The shared helpers middleTab and cell are also used by AlbumTest.
 */
package com.vr9.cv62.tvl;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.bean.HistoryData;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.content.DefaultContent;

/** The editor, and BaseActivity's fast-click guard. */
public class EditTest extends AppTest {

    /** Opens MainActivity, shows the middle tab and taps its grid cell pos. */
    static MainActivity middleTab(AppTest t, int pos) {
        // Cell 0 of the middle tab's grid leads to the album and cell 2 to the editor.
        MainActivity main = t.open(MainActivity.class);
        t.click(main.iv_main_two);
        t.click(cell(main.findViewById(R.id.rv_picture), pos));
        return main;
    }

    static View cell(RecyclerView rv, int pos) {
        // Advancing the looper 100 ms runs pending layout work so the cell is bound before it is
        // looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void tap(View v) throws InterruptedException {
        // Real time and the looper's clock both move on by 500 ms, so the click guard's window has
        // passed on either clock before the click.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        click(v);
    }

    private static int mipmap(EditActivity e, String name) {
        // Looks a mipmap resource id up by name, giving 0 when no such resource exists.
        return e.getResources().getIdentifier(name, "mipmap", e.getPackageName());
    }

    @Test
    public void editor() throws Exception {
        EditActivity e = follow(middleTab(this, 2), EditActivity.class);
        // The editor opened from cell 2 starts on icon_user_bg_1, and background cell 1 switches
        // to icon_user_bg_0.
        assertEquals(mipmap(e, "icon_user_bg_1"), shadowOf(e.iv_bg.getDrawable()).getCreatedFromResId());
        click(cell(e.findViewById(R.id.rv_bg), 1));
        assertEquals(mipmap(e, "icon_user_bg_0"), shadowOf(e.iv_bg.getDrawable()).getCreatedFromResId());
        click(cell(e.findViewById(R.id.rv_stroke_color), 3));
        // Stroke colours come from the dark palette, text colours from getColorByIndex and banner
        // backgrounds from the light palette, each at the tapped cell's index.
        assertEquals(DefaultContent.getDarkPalette()[3], (int) ReflectionHelpers.getField(e.tv_content, "strokeColor"));
        ((SeekBar) e.findViewById(R.id.sb_stroke_width)).setProgress(3);
        // Progress 3 gives a stroke width of 6, which fits a width of twice the progress.
        assertEquals(6, (int) ReflectionHelpers.getField(e.tv_content, "strokeWidth"));
        click(cell(e.findViewById(R.id.rv_text_color), 7));
        assertEquals(DefaultContent.getColorByIndex(7), e.tv_content.getCurrentTextColor());
        click(cell(e.findViewById(R.id.rv_ban_color), 5));
        assertEquals(DefaultContent.getLightPalette()[5], ((ColorDrawable) e.tv_content.getBackground()).getColor());

        // Clearing started activities first means a later null proves the empty make started
        // nothing.
        shadowOf(e).clearNextStartedActivities();
        tap(e.tv_make);
        assertEquals("请输入文字！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(e).getNextStartedActivity());

        e.et_content.setText("脑洞");
        assertEquals("脑洞", e.tv_content.getText().toString());
        // The counter is characters out of 20, and a 24-digit entry is capped so the counter reads
        // 20/20.
        assertEquals("2/20", e.tv_text_num.getText().toString());
        assertEquals(View.GONE, e.tv_content_hint.getVisibility());
        assertEquals(View.VISIBLE, e.iv_clear_text.getVisibility());
        e.et_content.setText("123456789012345678901234");
        assertEquals("20/20", e.tv_text_num.getText().toString());
        // Clearing empties the preview, resets the counter, brings the hint back and hides the
        // clear button.
        tap(e.iv_clear_text);
        assertEquals("", e.tv_content.getText().toString());
        assertEquals("0/20", e.tv_text_num.getText().toString());
        assertEquals(View.VISIBLE, e.tv_content_hint.getVisibility());
        assertEquals(View.GONE, e.iv_clear_text.getVisibility());
        // Nothing is stored until make succeeds.
        assertTrue(LitePal.findAll(HistoryData.class).isEmpty());

        e.et_content.setText("脑洞");
        tap(e.tv_edit_over);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        tap(e.tv_make);
        Intent next = shadowOf(e).getNextStartedActivity();
        File png = new File(next.getStringExtra("path"));
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The image goes into menhadenBrainPicture on external storage as a non-empty PNG, and its
        // history row keeps the text and background resource name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "menhadenBrainPicture"), png.getParentFile());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);
        HistoryData row = LitePal.findAll(HistoryData.class).get(0);
        assertEquals("脑洞", row.getContent());
        assertEquals("icon_user_bg_0", row.getBg());
    }

    @Test
    public void fastClickGuard() throws Exception {
        ContactUsActivity a = open(ContactUsActivity.class);
        // Only rejected clicks leave the timer alone: the first call is accepted, a call 300 ms
        // later is rejected, one 550 ms after the first is accepted, and an immediate repeat is
        // rejected again.
        assertFalse(a.isFastClick());
        Thread.sleep(300);
        assertTrue(a.isFastClick());
        Thread.sleep(250);
        assertFalse(a.isFastClick());
        assertTrue(a.isFastClick());
    }
}
