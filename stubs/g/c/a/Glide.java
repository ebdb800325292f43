// Stand-in for the image loader's entry (Glide-like): hands out one RequestManager per context and
// keeps the registered ones.
package g.c.a;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.manager.RequestManager;
import g.c.a.n.OwnerLifecycle;
import g.c.a.q.j.ImageViewTarget;

import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Glide {
    private static Glide glide;

    private final ConnectivityMonitorFactory connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
    private final GlideContext glideContext = new GlideContext();
    /** The registered RequestManagers, by the context each was made for. */
    private final Map<Context, RequestManager> managers = new HashMap<>();

    /**
     * The RequestManager of a context. An androidx LifecycleOwner (an activity) gets its own, bound
     * to its lifecycle; any other context shares the application's, which is always started.
     */
    public static RequestManager with(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        Context owner = context instanceof LifecycleOwner ? context : context.getApplicationContext();
        RequestManager manager = glide.managers.get(owner);
        if (manager == null) {
            Lifecycle lifecycle = owner instanceof LifecycleOwner ? ((LifecycleOwner) owner).getLifecycle() : null;
            // The new manager registers itself through registerRequestManager.
            manager = new RequestManager(glide, new OwnerLifecycle(lifecycle), Collections::emptySet, owner);
        }
        return manager;
    }

    public ConnectivityMonitorFactory getConnectivityMonitorFactory() {
        return connectivityMonitorFactory;
    }

    public GlideContext getGlideContext() {
        return glideContext;
    }

    public void registerRequestManager(RequestManager manager) {
        managers.put(manager.context, manager);
    }

    public void unregisterRequestManager(RequestManager manager) {
        managers.remove(manager.context, manager);
    }

    /** True when one of the registered RequestManagers holds the target's request and drops it. */
    public boolean removeFromManagers(ImageViewTarget<?> target) {
        for (RequestManager manager : managers.values()) {
            if (manager.untrackOrDelegate(target)) {
                return true;
            }
        }
        return false;
    }
}
