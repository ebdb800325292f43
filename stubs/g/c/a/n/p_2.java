// Stand-in for the image loader's target tracker: the targets of one RequestManager, told of its
// start, stop and destroy. Weakly held: a target lives as long as its request does.
package g.c.a.n;

import g.c.a.q.j.h_2;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class p_2 implements LifecycleListener {
    private final Set<h_2<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    public void a(h_2<?> target) {
        targets.add(target);
    }

    public void b(h_2<?> target) {
        targets.remove(target);
    }

    public void b() {
        targets.clear();
    }

    /** A copy of the tracked targets. */
    public List<h_2<?>> c() {
        return new ArrayList<>(targets);
    }

    @Override
    public void onStart() {
        for (h_2<?> target : c()) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (h_2<?> target : c()) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (h_2<?> target : c()) {
            target.onDestroy();
        }
    }
}
