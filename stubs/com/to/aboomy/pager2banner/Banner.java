// Stand-in for com.to.aboomy.pager2banner.Banner (pager2Banner): a ViewPager2 in a layout, with the
// members GuideActivity calls (page margins, page transformer, adapter, auto-play flag, page callback).
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {
    private final ViewPager2 viewPager2;
    /**
     * Holds the margin transformer and the caller's transformer, so both apply to every page.
     */
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    /**
     * Every caller turns auto-play off; the flag is kept and no page is turned by itself.
     */
    private boolean autoPlay = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformer);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the neighbouring pages: each side keeps leftMargin of the next page visible, with
     * pageMargin between pages.
     */
    public void setPageMargin(int leftMargin, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        int padding = leftMargin + pageMargin;
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        // The neighbours lie in the padding, so they must be laid out as well.
        viewPager2.setOffscreenPageLimit(1);
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
    }

    public void addPageTransformer(ViewPager2.PageTransformer pageTransformer) {
        transformer.addTransformer(pageTransformer);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOuterPageChangeListener(ViewPager2.OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
    }
}
