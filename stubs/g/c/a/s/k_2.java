// Stand-in for the image loader's util.
package g.c.a.s;

import android.os.Looper;

public final class k_2 {
    /** True when not on the main thread. */
    public static boolean b() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
