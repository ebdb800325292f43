// Stand-in for the image loader's target: an ImageView that a request loads into. The view keeps
// its current request (as its tag); started and stopped with the RequestManager, the target runs or
// halts an animated image.
package g.c.a.q.j;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import g.c.a.q.Request;

import com.bumptech.glide.manager.LifecycleListener;

public class ImageViewTarget<T> implements LifecycleListener {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /** The view's current request, or null. */
    public Request getRequest() {
        return (Request) view.getTag();
    }

    public void setRequest(Request request) {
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
