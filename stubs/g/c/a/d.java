// Stand-in for the image loader's context: the defaults every RequestManager starts from.
package g.c.a;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class d {
    private final RequestOptions defaultRequestOptions = new RequestOptions();

    /** The default request listeners: the app registers none. */
    public List<RequestListener<Object>> b() {
        return Collections.emptyList();
    }

    public RequestOptions c() {
        return defaultRequestOptions;
    }

    /** The default transition options: no transition. */
    public <T> TransitionOptions<?, T> a(Class<T> transcodeClass) {
        return new GenericTransitionOptions<>();
    }
}
