// Stand-in for the image loader's target tracker: the targets of one RequestManager, told of its
// start, stop and destroy. Weakly held: a target lives as long as its request does.
package g.c.a.n;

import g.c.a.q.j.ImageViewTarget;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class TargetTracker implements LifecycleListener {
    private final Set<ImageViewTarget<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    public void track(ImageViewTarget<?> target) {
        targets.add(target);
    }

    public void untrack(ImageViewTarget<?> target) {
        targets.remove(target);
    }

    public void clear() {
        targets.clear();
    }

    /** A copy of the tracked targets. */
    public List<ImageViewTarget<?>> getAll() {
        return new ArrayList<>(targets);
    }

    @Override
    public void onStart() {
        for (ImageViewTarget<?> target : getAll()) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageViewTarget<?> target : getAll()) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ImageViewTarget<?> target : getAll()) {
            target.onDestroy();
        }
    }
}
