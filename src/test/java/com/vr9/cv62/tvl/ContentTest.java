/*
 * Walks the content screens: the home feed's rows leading to today's content and the brain hole
 * page, saving today's cards with storage permission denied and then granted, the brain hole
 * page's save and edit actions, and the save-success page's share and go-home buttons. Saved
 * images are counted in the menhadenBrainPicture folder on external storage, and saves are also
 * checked as rows in LitePal's HistoryData table.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.HistoryData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.content.event.EventMessage;
import app.util.AppUtils;

/** Home feed, today's content, brain hole, save success. */
public class ContentTest extends AppTest {
    /**
     * The two storage permissions are requested together, and todayContent answers them in this
     * same order.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    static View row(RecyclerView list, int pos, int id) {
        // findViewHolderForAdapterPosition only finds bound rows, which is why homeFeed scrolls to
        // row 2 and idles before calling this.
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static File[] saved() {
        // listFiles gives null while the folder does not exist yet, and mapping that to an empty
        // array makes the count 0 before the first save.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/menhadenBrainPicture").listFiles();
        return files == null ? new File[0] : files;
    }

    static void storage(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
    }

    @Test
    public void homeFeed() {
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_home_content);
        View top = row(list, 0, R.id.iv_home_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        follow(main, TodayContentActivity.class);
        // Scrolling and idling binds row 2 so its download button can be found.
        list.scrollToPosition(2);
        idle();
        click(row(list, 2, R.id.iv_download));
        BrainHoleActivity hole = follow(main, BrainHoleActivity.class);
        // The brain hole page must show the text of the feed row it was opened from.
        assertEquals(((TextView) row(list, 2, R.id.tv_content)).getText().toString(), hole.tv_content.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todayContent() throws Exception {
        TodayContentActivity today = open(TodayContentActivity.class);
        assertEquals(10, today.adapter.getItemCount());
        List<String> bgs = new ArrayList<>(today.bgNames);
        // All ten cards get different backgrounds, and a second open of the page shows the same
        // list in the same order.
        assertEquals(10, new HashSet<>(bgs).size());
        assertEquals(bgs, open(TodayContentActivity.class).bgNames);
        assertEquals(4, PreferenceUtil.getInt("changeTodayPos", 0));

        storage(false);
        // Answering the request with two denials runs the denied path, which shows the settings
        // toast, writes no file and adds no history row.
        click(row(today.rv_home_content, 0, R.id.iv_download));
        PermissionsRequest asked = shadowOf(today).getLastRequestedPermission();
        today.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请到设置-应用-权限管理中开启存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
        assertTrue(LitePal.findAll(HistoryData.class).isEmpty());

        storage(true);
        // Sleeping 501 ms gets past the fast-click guard, which still drops a click 300 ms after
        // the last accepted one but takes it at 550 ms.
        Thread.sleep(501);
        click(row(today.rv_home_content, 1, R.id.iv_download));
        assertEquals(1, saved().length);
        // The saved file must match the pixels of cl_download, which needs native graphics mode to
        // hold real pixels.
        assertTrue(AppUtils.getViewBitmap(today.cl_download).sameAs(BitmapFactory.decodeFile(saved()[0].getPath())));
        List<HistoryData> rows = LitePal.findAll(HistoryData.class);
        assertEquals(1, rows.size());
        // The history row records the text of the card that was downloaded, which here is row 1.
        assertEquals(today.contents.get(1).getContent(), rows.get(0).getContent());
    }

    @Test
    public void brainHole() {
        storage(true);
        BrainHoleActivity hole = open(BrainHoleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrainHoleActivity.class).putExtra("content", "脑洞"));
        assertEquals("脑洞", hole.tv_content.getText().toString());
        // A background image is shown as soon as the page opens.
        assertNotNull(hole.iv_bg.getDrawable());
        click(hole.tv_save);
        assertEquals(1, saved().length);
        assertEquals("脑洞", LitePal.findAll(HistoryData.class).get(0).getContent());
        // A second page opened with the same intent is used for the edit path.
        hole = open(BrainHoleActivity.class, hole.getIntent());
        click(hole.tv_edit);
        EditActivity edit = follow(hole, EditActivity.class);
        assertEquals("脑洞", edit.getIntent().getStringExtra("text"));
        // The editor gets the text and one of the icon_user_bg_ resource names as its background.
        assertTrue(edit.getIntent().getStringExtra("bgSrc").startsWith("icon_user_bg_"));
        // A message with code 5 on the default EventBus makes the brain hole page finish.
        EventBus.getDefault().post(new EventMessage(5, null));
        idle();
        assertTrue(hole.isFinishing());
    }

    @Test
    public void saveSuccess() throws Exception {
        storage(true);
        BrainHoleActivity hole = open(BrainHoleActivity.class);
        click(hole.tv_save);
        File png = saved()[0];
        SaveSuccessActivity done = open(SaveSuccessActivity.class,
                new Intent(hole, SaveSuccessActivity.class).putExtra("path", png.getPath()));
        // Polls up to two seconds for the saved image to load off the main thread.
        for (int i = 0; i < 200 && done.iv_src.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(done.iv_src.getDrawable());

        click(done.iv_share);
        // Without the package com.tencent.mm installed, sharing only shows a toast, and installing
        // it then enables the chooser.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(done.getPackageManager()).installPackage(weChat);
        Thread.sleep(501);
        click(done.iv_share);
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is a content URI from the app's
        // FileProvider authority and not a plain file path.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.vr9.cv62.tvl.fileprovider", uri.getAuthority());

        Thread.sleep(501);
        click(done.tv_go_home);
        assertTrue(done.isFinishing());
        // Going home finishes the save-success page and also the brain hole page behind it.
        assertTrue(hole.isFinishing());
    }
}
