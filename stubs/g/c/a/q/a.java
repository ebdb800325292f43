// Stand-in for the image loader's base request options: kept in the served Glide's RequestOptions,
// which does the locking and the copying.
package g.c.a.q;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class a<T extends a<T>> implements Cloneable {
    RequestOptions glideOptions;

    public a(RequestOptions glideOptions) {
        this.glideOptions = glideOptions;
    }

    /** Locks the options: changing them afterwards throws. */
    public T C() {
        glideOptions.lock();
        return self();
    }

    /** Locks the options, and a later change returns a changed copy instead. */
    public T a() {
        glideOptions.autoClone();
        return self();
    }

    public T a(g.c.a.f_2 priority) {
        return changed(glideOptions.priority(Priority.valueOf(priority.name())));
    }

    /** Whether loads skip the memory cache. */
    public T a(boolean skipMemoryCache) {
        return changed(glideOptions.skipMemoryCache(skipMemoryCache));
    }

    /** These options with the other's set on top. */
    public T a(a<?> other) {
        return changed(glideOptions.apply(other.glideOptions));
    }

    /** An unlocked copy. */
    @SuppressWarnings("unchecked")
    @Override
    public T clone() {
        try {
            a<T> copy = (a<T>) super.clone();
            copy.glideOptions = glideOptions.clone();
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** This object, or a copy when Glide made the change on a copy (auto-clone). */
    private T changed(RequestOptions result) {
        if (result == glideOptions) {
            return self();
        }
        T copy = clone();
        copy.glideOptions = result;
        return copy;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
