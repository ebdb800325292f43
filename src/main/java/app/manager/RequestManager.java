/*
 * Ties image requests to a Lifecycle: as, load and the other builders create RequestBuilders bound
 * to this instance, trackRequest records targets and runs requests, and lifecycle callbacks pause,
 * resume or clear them. The constructor registers this instance and a connectivity monitor with
 * the lifecycle and with glide, and onDestroy undoes each of those registrations.
 * ConnectivityTrigger restarts requests when connectivity returns, taking the same lock on this
 * instance that the synchronized methods use.
 */
package app.manager;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;

import g.c.a.Glide;
import g.c.a.n.RequestManagerTreeNode;
import g.c.a.n.RequestTracker;
import g.c.a.n.TargetTracker;
import g.c.a.q.Request;
import g.c.a.q.j.ImageViewTarget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager
        implements ComponentCallbacks2, LifecycleListener {
    public static final RequestOptions DEFAULT_OPTIONS;

    static {
        DEFAULT_OPTIONS = RequestOptions.decodeTypeOf(Bitmap.class).lock();
        RequestOptions gifDefaultOptions = RequestOptions.decodeTypeOf(GifDrawable.class).lock();
        RequestOptions downloadOnlyOptions =
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).priority(Priority.LOW)
                        .skipMemoryCache(true);
    }

    public final Glide glide;
    public final Context context;

    public final Lifecycle lifecycle;

    @GuardedBy("this")
    public final RequestTracker requestTracker;
    @GuardedBy("this")
    public final RequestManagerTreeNode treeNode;
    /**
     * Bound to the main looper; used to post updateRunnable when construction happens on a
     * background thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ConnectivityMonitor connectivityMonitor;
    /**
     * Copied from the Glide context's defaults at construction, so later edits here leave that
     * source list unchanged; getDefaultRequestListeners hands out this same list, not a copy.
     */
    public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

    @GuardedBy("this")
    public RequestOptions defaultRequestOptions;

    @GuardedBy("this")
    public final TargetTracker targetTracker = new TargetTracker();

    /**
     * Registers this instance with lifecycle; onDestroy removes it from mainHandler in case it was
     * posted and has not run yet.
     */
    public final Runnable updateRunnable =
            new Runnable() {
                @Override
                public void run() {
                    lifecycle.addListener(RequestManager.this);
                }
            };

    public boolean isPaused;

    public RequestManager(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityMonitorFactory(),
                context);
    }

    public RequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            RequestTracker requestTracker,
            ConnectivityMonitorFactory connectivityMonitorFactory,
            Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;

        // The monitor is built from the application context rather than the given one, and reports
        // to a ConnectivityTrigger sharing this instance's requestTracker.
        connectivityMonitor =
                connectivityMonitorFactory.build(
                        context.getApplicationContext(), new ConnectivityTrigger(requestTracker));

        // When off the main thread, registration with lifecycle is posted to the main thread
        // instead of being done inline. onDestroy cancels it if it has not run yet.
        if (Util.isOnBackgroundThread()) {
            mainHandler.post(updateRunnable);
        } else {
            lifecycle.addListener(this);
        }

        // Unlike the registration of this instance, the monitor is added right away on whatever
        // thread runs the constructor.
        lifecycle.addListener(connectivityMonitor);

        defaultRequestListeners = new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
        setDefaultRequestOptions(glide.getGlideContext().getDefaultRequestOptions());

        // Registering with glide is the last step, after the lifecycle listeners and defaults are
        // in place; onDestroy reverses it with unregisterRequestManager.
        glide.registerRequestManager(this);
    }

    public synchronized void setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Stores a clone, so later changes to the caller's options do not reach
        // defaultRequestOptions; autoClone makes changes on the stored options produce a copy
        // instead of altering them.
        defaultRequestOptions = requestOptions.clone().autoClone();
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable String model) {
        // A null model is accepted, as the annotation allows, and is passed to the builder as is.
        RequestBuilder<Drawable> requestBuilder = asDrawable();
        requestBuilder.load(model);
        return requestBuilder;
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(DEFAULT_OPTIONS);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return defaultRequestListeners;
    }

    public synchronized RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    @NonNull
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    public synchronized void pauseRequests() {
        requestTracker.pauseRequests();
    }

    /**
     * Pauses this instance, then every descendant that treeNode reports; resumeAllRequests below
     * acts on this instance's tracker only.
     */
    public synchronized void pauseAllRequests() {
        pauseRequests();
        for (RequestManager requestManager : treeNode.getDescendants()) {
            requestManager.pauseRequests();
        }
    }

    public synchronized void resumeRequests() {
        requestTracker.resumeRequests();
    }

    public synchronized void resumeAllRequests() {
        requestTracker.resumeAllRequests();
    }

    @Override
    public synchronized void onStart() {
        // Resumes requests before notifying targets, mirroring onStop, which pauses first.
        resumeAllRequests();
        targetTracker.onStart();
    }

    @Override
    public synchronized void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    @Override
    public synchronized void onDestroy() {
        // Targets hear onDestroy first; each is then passed to track to clear its request, and
        // targetTracker is emptied only after the loop, since getAll must still return them.
        // Remaining requests are then cleared, both lifecycle listeners and any pending
        // updateRunnable removed, and glide drops this instance.
        targetTracker.onDestroy();
        for (ImageViewTarget<?> target : targetTracker.getAll()) {
            track(target);
        }
        targetTracker.clear();

        requestTracker.clearRequests();
        lifecycle.removeListener(this);
        lifecycle.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(updateRunnable);

        glide.unregisterRequestManager(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Intentionally empty.
    }

    @Override
    public void onLowMemory() {
        // Intentionally empty.
    }

    @Override
    public void onTrimMemory(int level) {
        // Only a moderate trim level pauses anything, and only while isPaused is true; then this
        // instance and all its descendants are paused.
        if (level == TRIM_MEMORY_MODERATE && isPaused) {
            pauseAllRequests();
        }
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(
            Class<T> transcodeClass) {
        return glide.getGlideContext().getDefaultTransitionOptions(transcodeClass);
    }

    /**
     * Called from onDestroy for each tracked target; a null target is ignored.
     */
    public void track(@Nullable final ImageViewTarget<?> target) {
        if (target == null) {
            return;
        }
        untrackClear(target);
    }

    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
    }

    public synchronized void trackRequest(
            @NonNull ImageViewTarget<?> target,
            @NonNull Request request) {
        // The target is recorded before its request starts, so onStop, onStart and onDestroy reach
        // it alongside the request.
        targetTracker.track(target);
        requestTracker.runRequest(request);
    }

    /**
     * Returns true when the target has no request, or when requestTracker accepted its removal;
     * in that case the target is also dropped and its request set to null. False means the request
     * is held elsewhere.
     */
    public synchronized boolean untrackOrDelegate(
            @NonNull ImageViewTarget<?> target) {
        Request request = target.getRequest();
        if (request == null) {
            return true;
        } else if (requestTracker.clearAndRemove(request)) {
            targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * When this instance does not own the request and glide.removeFromManagers(target) is false, the target is
     * detached before its request is cleared.
     */
    public final void untrackClear(@NonNull final ImageViewTarget<?> target) {
        boolean isOwnedByUs = untrackOrDelegate(target);
        // Read after untrackOrDelegate, so when this instance owned the request it is already null
        // here; only a request held elsewhere reaches the check below.
        Request request = target.getRequest();
        if (!isOwnedByUs && !glide.removeFromManagers(target) && request != null) {
            target.setRequest(null);
            request.clear();
        }
    }

    public class ConnectivityTrigger implements ConnectivityMonitor.ConnectivityListener {
        @GuardedBy("RequestManager.this")
        public final RequestTracker requestTracker;

        public ConnectivityTrigger(@NonNull RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            // Only a change to connected restarts requests; a loss of connectivity is ignored. The
            // lock on the outer instance matches the GuardedBy rule on requestTracker.
            if (isConnected) {
                synchronized (RequestManager.this) {
                    requestTracker.restartRequests();
                }
            }
        }
    }

}
