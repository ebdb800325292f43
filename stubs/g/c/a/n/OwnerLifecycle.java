// Stand-in for the image loader's lifecycle: tells its listeners when loading may run (start), must
// pause (stop) and ends (destroy). Bound to an androidx Lifecycle it forwards ON_START, ON_STOP and
// ON_DESTROY; without one (the application's) it is always started.
package g.c.a.n;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class OwnerLifecycle implements com.bumptech.glide.manager.Lifecycle, LifecycleEventObserver {
    private final Set<LifecycleListener> listeners = new LinkedHashSet<>();
    private boolean isStarted;
    private boolean isDestroyed;

    public OwnerLifecycle(@Nullable Lifecycle lifecycle) {
        if (lifecycle == null) {
            isStarted = true;
        } else {
            lifecycle.addObserver(this);
        }
    }

    /** Adds a listener and tells it the current state at once. */
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            isStarted = false;
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            isDestroyed = true;
        } else {
            return;
        }
        // A copy, since a listener may remove itself while it is told.
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            if (event == Lifecycle.Event.ON_START) {
                listener.onStart();
            } else if (event == Lifecycle.Event.ON_STOP) {
                listener.onStop();
            } else {
                listener.onDestroy();
            }
        }
    }
}
