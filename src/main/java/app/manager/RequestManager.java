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

import app.manager.h_2;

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

import g.c.a.n.m_2;
import g.c.a.n.n_2;
import g.c.a.n.p_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ties loading to a lifecycle. The onStart, onStop and onDestroy overrides come from the
 * implemented interface, and ComponentCallbacks2 delivers memory trims.
 */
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

    public final g.c.a.b glide;
    public final Context context;

    public final Lifecycle requestTracker;

    /**
     * Fields marked GuardedBy("this") are read and written only inside synchronized methods, or
     * blocks on this instance.
     */
    @GuardedBy("this")
    public final n_2 requestTracker2;
    @GuardedBy("this")
    public final m_2 treeNode;
    /**
     * Bound to the main looper so the posted registration runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ConnectivityMonitor connectivityMonitor;
    public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

    @GuardedBy("this")
    public RequestOptions defaultRequestOptions;

    @GuardedBy("this")
    public final p_2 targetTracker = new p_2();

    public final Runnable updateRunnable =
            new Runnable() {
                @Override
                public void run() {
                    requestTracker.addListener(RequestManager.this);
                }
            };

    public boolean isPaused;

    public RequestManager(
            @NonNull g.c.a.b glide,
            @NonNull Lifecycle tracker,
            @NonNull m_2 treeNode,
            @NonNull Context context) {
        this(glide, tracker, treeNode, new n_2(), glide.d(), context);
    }

    public RequestManager(
            g.c.a.b glide,
            Lifecycle requestTracker,
            m_2 treeNode,
            n_2 requestTracker2,
            ConnectivityMonitorFactory connectivityMonitorFactory,
            Context context) {
        this.glide = glide;
        this.requestTracker = requestTracker;
        this.treeNode = treeNode;
        this.requestTracker2 = requestTracker2;
        this.context = context;

        // Gets the application context, so the monitor does not hold on to the context passed in.
        connectivityMonitor =
                connectivityMonitorFactory.build(
                        context.getApplicationContext(), new ConnectivityTrigger(requestTracker2));

        // When off the main thread, registration with requestTracker is posted to the main thread
        // instead of being done inline. onDestroy cancels it if it has not run yet.
        if (Util.isOnBackgroundThread()) {
            mainHandler.post(updateRunnable);
        } else {
            requestTracker.addListener(this);
        }

        requestTracker.addListener(connectivityMonitor);

        // Copy-on-write lets the listeners be iterated while another thread changes the list. The
        // getter hands out this live list, not a copy.
        defaultRequestListeners = new CopyOnWriteArrayList<>(glide.e().b());
        setDefaultRequestOptions(glide.e().c());

        // Registered with glide last, after every field is set. onDestroy likewise unregisters it
        // last.
        glide.a(this);
    }

    public synchronized void setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Cloned first so the caller's options object is left untouched by the call that follows.
        defaultRequestOptions = requestOptions.clone().autoClone();
    }

    @NonNull
    @CheckResult
    public h_2<Drawable> load(@Nullable String model) {
        h_2<Drawable> requestBuilder = asDrawable();
        requestBuilder.a(model);
        return requestBuilder;
    }

    @NonNull
    @CheckResult
    public h_2<Bitmap> asBitmap() {
        return as(Bitmap.class).a(DEFAULT_OPTIONS);
    }

    @NonNull
    @CheckResult
    public h_2<Drawable> asDrawable() {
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
    public <ResourceType> h_2<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new h_2<>(glide, this, resourceClass, context);
    }

    public synchronized void pauseRequests() {
        requestTracker2.b();
    }

    public synchronized void pauseAllRequests() {
        pauseRequests();
        for (RequestManager requestManager : treeNode.a()) {
            requestManager.pauseRequests();
        }
    }

    public synchronized void resumeRequests() {
        requestTracker2.c();
    }

    public synchronized void resumeAllRequests() {
        requestTracker2.e();
    }

    @Override
    public synchronized void onStart() {
        resumeAllRequests();
        targetTracker.onStart();
    }

    @Override
    public synchronized void onStop() {
        pauseRequests();
        targetTracker.onStop();
    }

    /**
     * Targets are untracked before the trackers are emptied. Then this instance is unregistered
     * and the pending registration is removed, so a post made by the constructor cannot register
     * it again after destruction.
     */
    @Override
    public synchronized void onDestroy() {
        targetTracker.onDestroy();
        for (g.c.a.q.j.h_2<?> target : targetTracker.c()) {
            track(target);
        }
        targetTracker.b();

        requestTracker2.a();
        requestTracker.removeListener(this);
        requestTracker.removeListener(connectivityMonitor);
        mainHandler.removeCallbacks(updateRunnable);

        glide.b(this);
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
        if (level == TRIM_MEMORY_MODERATE && isPaused) {
            pauseAllRequests();
        }
    }

    @NonNull
    public <T> TransitionOptions<?, T> getTransitionOptions(
            Class<T> transcodeClass) {
        return glide.e().a(transcodeClass);
    }

    /**
     * A null target is ignored.
     */
    public void track(@Nullable final g.c.a.q.j.h_2<?> target) {
        if (target == null) {
            return;
        }
        untrackClear(target);
    }

    /**
     * Synchronized because it reads guarded fields.
     */
    @Override
    public synchronized String toString() {
        return super.toString() + "{tracker=" + requestTracker2 + ", treeNode=" + treeNode + "}";
    }

    public synchronized void trackRequest(
            @NonNull g.c.a.q.j.h_2<?> target,
            @NonNull g.c.a.q.c_2 request) {
        targetTracker.a(target);
        requestTracker2.b(request);
    }

    /**
     * Returns true when the target has no request, or when requestTracker2 accepted its removal;
     * in that case the target is also dropped and its request set to null. False means the request
     * is held elsewhere.
     */
    public synchronized boolean untrackOrDelegate(
            @NonNull g.c.a.q.j.h_2<?> target) {
        g.c.a.q.c_2 request = target.a();
        if (request == null) {
            return true;
        } else if (requestTracker2.a(request)) {
            targetTracker.b(target);
            target.a((g.c.a.q.c_2) null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * When this instance does not own the request and glide.a(target) is false, the target is
     * detached before its request is cleared.
     */
    public final void untrackClear(@NonNull final g.c.a.q.j.h_2<?> target) {
        boolean isOwnedByUs = untrackOrDelegate(target);
        g.c.a.q.c_2 request = target.a();
        if (!isOwnedByUs && !glide.a(target) && request != null) {
            target.a((g.c.a.q.c_2) null);
            request.clear();
        }
    }

    /**
     * Reacts only to a regained connection; losing it changes nothing. The lock follows the
     * GuardedBy rule on the tracker.
     */
    public class ConnectivityTrigger implements ConnectivityMonitor.ConnectivityListener {
        @GuardedBy("RequestManager.this")
        public final n_2 requestTracker;

        public ConnectivityTrigger(@NonNull n_2 requestTracker) {
            this.requestTracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (RequestManager.this) {
                    requestTracker.d();
                }
            }
        }
    }

}
