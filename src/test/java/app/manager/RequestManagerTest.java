/*
 * Shows a media-store PNG in SaveSuccessActivity, then loads the same file into a detached
 * ImageView while the activity is stopped. The new load must wait until restart, and destroy must
 * clear both images, so loads started through Glide.with(activity) follow that activity's
 * lifecycle.
 */
package app.manager;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vr9.cv62.tvl.AlbumTest;
import com.vr9.cv62.tvl.AppTest;
import com.vr9.cv62.tvl.SaveSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import g.c.a.Glide;

/** Loads through RequestManager follow the activity's stop, start and destroy. */
public class RequestManagerTest extends AppTest {

    @Test
    public void followsLifecycle() throws Exception {
        String png = AlbumTest.png("Pictures", "p.png", 1);
        ActivityController<SaveSuccessActivity> c = Robolectric.buildActivity(SaveSuccessActivity.class,
                new Intent().putExtra("path", png)).setup();
        ImageView shown = c.get().iv_src, late = new ImageView(c.get());
        // The detached view never gets laid out, so these 8x8 layout params give Glide a target
        // size without waiting for a layout pass.
        late.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        AlbumTest.until(() -> shown.getDrawable() != null);

        c.pause().stop();
        Glide.with(c.get()).load(png).into(late);
        // The sleep gives background decoding time to finish, so a null drawable after idling
        // shows the load was held back and not merely slow.
        Thread.sleep(300);
        idle();
        assertNull(late.getDrawable());
        assertNotNull(shown.getDrawable());

        c.restart();
        AlbumTest.until(() -> late.getDrawable() != null);

        c.pause().stop().destroy();
        idle();
        // Destroying the activity clears the image it had already shown as well as the one that
        // loaded after the restart.
        assertNull(shown.getDrawable());
        assertNull(late.getDrawable());
    }
}
