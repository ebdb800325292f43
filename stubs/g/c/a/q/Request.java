// Stand-in for the image loader's request: one load of a model into a target's view, handed to the
// served Glide 4.11.0. It runs on the application's Glide, so only the RequestManager that tracks
// it pauses, resumes and clears it.
package g.c.a.q;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import g.c.a.q.j.ImageViewTarget;

public class Request {
    private final Context context;
    private final Class<?> resourceClass;
    private final Object model;
    private final BaseRequestOptions<?> options;
    private final ImageViewTarget<?> target;
    private boolean isRunning;
    private boolean isComplete;

    public Request(Context context, Class<?> resourceClass, Object model, BaseRequestOptions<?> options, ImageViewTarget<?> target) {
        this.context = context.getApplicationContext();
        this.resourceClass = resourceClass;
        this.model = model;
        this.options = options;
        this.target = target;
    }

    /** Starts the load into the target's view. */
    public void begin() {
        isRunning = true;
        isComplete = false;
        load(resourceClass);
    }

    private <T> void load(Class<T> type) {
        Glide.with(context)
                .as(type)
                .apply(options)
                .load(model)
                .listener(new RequestListener<T>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target,
                                                boolean isFirstResource) {
                        isRunning = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(T resource, Object model, Target<T> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        isRunning = false;
                        isComplete = true;
                        return false;
                    }
                })
                .into(target.view);
    }

    /** Stops the load, or takes the loaded image off the view. */
    public void clear() {
        Glide.with(context).clear(target.view);
        isRunning = false;
        isComplete = false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
