// Stand-in for the image loader's target: an ImageView that a request loads into. The view keeps
// its current request (as its tag); started and stopped with the RequestManager, the target runs or
// halts an animated image.
package g.c.a.q.j;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import g.c.a.q.c_2;

import com.bumptech.glide.manager.LifecycleListener;

public class h_2<T> implements LifecycleListener {
    public final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }

    /** The view's current request, or null. */
    public c_2 a() {
        return (c_2) view.getTag();
    }

    public void a(c_2 request) {
        view.setTag(request);
    }

    @Override
    public void onStart() {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onStop() {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public void onDestroy() {
        // Nothing to release: the request is cleared by the RequestManager.
    }
}
