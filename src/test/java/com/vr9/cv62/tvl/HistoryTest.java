/*
 * Checks the history list and the third tab's pages. History rows are seeded with
 * DefaultContent.saveHistory, one with an image file as background and one with a resource name,
 * then shown newest first, deleted and downloaded again. The static flag App.hasNewUpdate and the
 * PrivacyPolicy preference drive the visibility checks. The third tab opens the history, daily
 * image, long image, contact and precautions pages.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.HistoryData;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.content.DefaultContent;

/** History, and the pages of the third tab. */
public class HistoryTest extends AppTest {

    static String text(HistoryActivity history, int pos) {
        // Reads the content text of history row pos through ContentTest's row lookup.
        return ((TextView) ContentTest.row(history.rv_history, pos, R.id.tv_content)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void historyRows() throws Exception {
        // A plain green 30 by 40 PNG in the cache folder is used as a background given by file
        // path, so a saved image can be checked by pixel colour.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DefaultContent.saveHistory("a", "icon_user_head_1", photo.getPath(), "old", 0);
        // The "new" row is saved after "old", and the list shows it first, which is why the checks
        // below expect "new" at row 0 and "old" at row 1.
        DefaultContent.saveHistory("b", "icon_user_head_2", "icon_user_bg_2", "new", 0);
        ContentTest.storage(true);
        // hasNewUpdate is a static field, so it is set before the page opens, and
        // emptyHistoryGoesToTabTwo sets it back in a finally block.
        App.hasNewUpdate = false;
        HistoryActivity history = open(HistoryActivity.class);
        // With rows present the empty view is hidden, and viewTag stays visible while
        // PrivacyPolicy is unset.
        assertEquals(View.GONE, history.ll_history_none.getVisibility());
        assertEquals(View.GONE, history.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, history.viewTag.getVisibility());
        assertEquals(2, history.rv_history.getAdapter().getItemCount());
        assertEquals("new", text(history, 0));
        assertEquals("old", text(history, 1));

        // Deleting row 0 removes "new" from both the list and the database.
        click(ContentTest.row(history.rv_history, 0, R.id.iv_delete));
        assertEquals(1, history.rv_history.getAdapter().getItemCount());
        assertEquals("old", LitePal.findAll(HistoryData.class).get(0).getContent());
        assertEquals(1, LitePal.findAll(HistoryData.class).size());

        // Sleeping 501 ms gets past the fast-click guard after the delete click.
        Thread.sleep(501);
        click(ContentTest.row(history.rv_history, 0, R.id.iv_download));
        assertEquals(1, ContentTest.saved().length);
        // The pixel at 5,5 is green only if the background was drawn from the image file, and the
        // download also adds a second history row.
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(ContentTest.saved()[0].getPath()).getPixel(5, 5));
        assertEquals(2, LitePal.findAll(HistoryData.class).size());

        PreferenceUtil.put("PrivacyPolicy", "1");
        // Once PrivacyPolicy is "1", a newly opened history page hides viewTag.
        assertEquals(View.GONE, open(HistoryActivity.class).viewTag.getVisibility());
    }

    @Test
    public void emptyHistoryGoesToTabTwo() {
        MainActivity main = open(MainActivity.class);
        // MainActivity is opened first so the empty-history button has a main screen to switch.
        App.hasNewUpdate = true;
        try {
            HistoryActivity history = open(HistoryActivity.class);
            assertEquals(View.VISIBLE, history.ll_history_none.getVisibility());
            assertEquals(View.VISIBLE, history.iv_new_update.getVisibility());
            assertEquals(View.INVISIBLE, history.viewTag.getVisibility());
            // The go button finishes history, hides the guide tips and moves the main screen to
            // index 1.
            click(history.tv_now_go);
            assertTrue(history.isFinishing());
            assertEquals(View.GONE, main.iv_guide_tips.getVisibility());
            assertEquals(1, main.currentIndex);
        } finally {
            App.hasNewUpdate = false;
        }
    }

    @Test
    public void tabThreePages() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.rl_main_three));
        click(main.findViewById(R.id.ll_history));
        follow(main, HistoryActivity.class);

        click(main.findViewById(R.id.ll_every_day_image));
        EveryDayImageContentActivity image = follow(main, EveryDayImageContentActivity.class);
        // The daily image page is titled with today's date in yyyy.MM.dd form and shows one of the
        // stored quotes.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), image.tv_title.getText().toString());
        assertTrue(DefaultContent.getQuotes().contains(image.tv_text.getText().toString()));
        assertNotNull(image.iv_src.getDrawable());

        click(main.findViewById(R.id.ll_every_day_long));
        EveryDayLongActivity longPage = follow(main, EveryDayLongActivity.class);
        // The long image keeps a fixed 75:600 width-to-height ratio.
        assertEquals("75:600", ((ConstraintLayout.LayoutParams) longPage.iv_src.getLayoutParams()).dimensionRatio);
        assertNotNull(longPage.iv_src.getDrawable());

        click(main.findViewById(R.id.ll_contact_us));
        ContactUsActivity contact = follow(main, ContactUsActivity.class);
        // follow does not finish the main screen, so the contact and precautions pages are both
        // open before their back buttons are tested.
        click(main.findViewById(R.id.ll_precautions));
        PrecautionsActivity notes = follow(main, PrecautionsActivity.class);
        assertTrue(contact.tv_copyright.getText().toString().startsWith("Copyright ©"));
        assertTrue(notes.tv_copyright.getText().toString().startsWith("Copyright ©"));
        click(contact.findViewById(R.id.iv_back));
        click(notes.findViewById(R.id.iv_back));
        assertTrue(contact.isFinishing() && notes.isFinishing());
    }
}
