// Stand-in for the image loader's animated GIF drawable type: only named as a decode type; nothing
// here loads one.
package g.c.a.m.q.h;

public final class c_2 {
}
