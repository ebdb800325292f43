// Stand-in for the image loader's connectivity monitor factory.
package g.c.a.n;

import android.content.Context;

public class d_2 {
    public c_2 a(Context context, c_2.a listener) {
        return new c_2(context, listener);
    }
}
