/*
 * Scales each ViewPager2 page by its offset from the centre while the pager scrolls.
 */
package app.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shows the centre page at full size and shrinks the side pages. The scale falls with the distance
 * from the centre and stops at MIN_SCALE one page away.
 */
public class BannerTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Linear in the absolute position: 0 gives 1.0, 0.5 gives 0.925, and 1 or beyond gives
        // 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
