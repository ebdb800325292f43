// Stand-in for the image loader's disk cache strategy: names one of the served Glide's strategies.
package g.c.a.m.o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class j_2 {
    /** Caches the source data only. */
    public static final j_2 b = new j_2(DiskCacheStrategy.DATA);

    public final DiskCacheStrategy strategy;

    private j_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
