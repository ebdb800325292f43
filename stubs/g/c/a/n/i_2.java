// Stand-in for the image loader's lifecycle listener.
package g.c.a.n;

public interface i_2 {
    void onStart();

    void onStop();

    void onDestroy();
}
