// Stand-in for the image loader's request listener type: RequestManager keeps a list of them; the
// app registers none.
package g.c.a.q;

public interface e_2<R> {
}
