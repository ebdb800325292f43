// Stand-in for the image loader's context: the defaults every RequestManager starts from.
package g.c.a;

import app.manager.j_2;
import g.c.a.q.e_2;

import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.List;

public class d {
    private final g.c.a.q.f_2 defaultRequestOptions = new g.c.a.q.f_2(new RequestOptions());

    /** The default request listeners: the app registers none. */
    public List<e_2<Object>> b() {
        return Collections.emptyList();
    }

    public g.c.a.q.f_2 c() {
        return defaultRequestOptions;
    }

    /** The default transition options: no transition. */
    public <T> j_2<?, T> a(Class<T> transcodeClass) {
        return new j_2<>();
    }
}
