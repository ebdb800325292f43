package app.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import g.c.a.q.c_2;

/**
 * Builds one load: a model and options for a resource type, put into an ImageView through the
 * RequestManager, which tracks it and begins it unless its requests are paused.
 */
public class h_2<T> {
    private final RequestManager requestManager;
    private final Class<T> resourceClass;
    private final Context context;
    private BaseRequestOptions<?> options;
    private String model;

    public h_2(g.c.a.b glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
        options = requestManager.getDefaultRequestOptions();
    }

    /** The model to load: a file path or a URI. */
    public h_2<T> a(String model) {
        this.model = model;
        return this;
    }

    /** Puts the given options on top of the current ones. */
    public h_2<T> a(BaseRequestOptions<?> options) {
        this.options = this.options.apply(options);
        return this;
    }

    /** Loads into the view, clearing the view's earlier request first. */
    public g.c.a.q.j.h_2<T> a(ImageView view) {
        g.c.a.q.j.h_2<T> target = new g.c.a.q.j.h_2<>(view);
        c_2 request = new c_2(context, resourceClass, model, options, target);
        requestManager.track(target);
        target.a(request);
        requestManager.trackRequest(target, request);
        return target;
    }
}
