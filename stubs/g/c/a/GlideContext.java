// Stand-in for the image loader's context: the defaults every RequestManager starts from.
package g.c.a;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class GlideContext {
    private final RequestOptions defaultRequestOptions = new RequestOptions();

    /** The default request listeners: the app registers none. */
    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return Collections.emptyList();
    }

    public RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    /** The default transition options: no transition. */
    public <T> TransitionOptions<?, T> getDefaultTransitionOptions(Class<T> transcodeClass) {
        return new GenericTransitionOptions<>();
    }
}
