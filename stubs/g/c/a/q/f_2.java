// Stand-in for the image loader's request options.
package g.c.a.q;

import com.bumptech.glide.request.RequestOptions;

public class f_2 extends a<f_2> {

    public f_2(RequestOptions glideOptions) {
        super(glideOptions);
    }

    /** Options that decode to the given resource class. */
    public static f_2 b(Class<?> resourceClass) {
        return new f_2(RequestOptions.decodeTypeOf(resourceClass));
    }

    /** Options with the given disk cache strategy. */
    public static f_2 b(g.c.a.m.o.j_2 diskCacheStrategy) {
        return new f_2(RequestOptions.diskCacheStrategyOf(diskCacheStrategy.strategy));
    }
}
