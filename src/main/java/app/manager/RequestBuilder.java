/*
 * Collects a string model and request options; into() then creates an ImageViewTarget and a
 * Request for the ImageView and registers both with the RequestManager. Calls chain, and load and
 * apply only record state, so nothing starts before into.
 */
package app.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import g.c.a.Glide;
import g.c.a.q.Request;
import g.c.a.q.j.ImageViewTarget;

/**
 * Builds one load: a model and options for a resource type, put into an ImageView through the
 * RequestManager, which tracks it and begins it unless its requests are paused.
 */
public class RequestBuilder<T> {
    private final RequestManager requestManager;
    private final Class<T> resourceClass;
    private final Context context;
    private BaseRequestOptions<?> options;
    private String model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
        // Starts from the manager's defaults; apply layers further options on top of them.
        options = requestManager.getDefaultRequestOptions();
    }

    /** The model to load: a file path or a URI. */
    public RequestBuilder<T> load(String model) {
        // A later load call replaces the model; the model is not checked for null here.
        this.model = model;
        return this;
    }

    /** Puts the given options on top of the current ones. */
    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        // Keeps whatever apply returns, which becomes the base for the next call.
        this.options = this.options.apply(options);
        return this;
    }

    /** Loads into the view, clearing the view's earlier request first. */
    public ImageViewTarget<T> into(ImageView view) {
        ImageViewTarget<T> target = new ImageViewTarget<>(view);
        Request request = new Request(context, resourceClass, model, options, target);
        requestManager.track(target);
        // The target is tracked first and then given its request, so trackRequest receives a
        // target that already holds that request.
        target.setRequest(request);
        requestManager.trackRequest(target, request);
        return target;
    }
}
