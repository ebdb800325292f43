// Stand-in for the image loader's priority (the one level used), passed on to the served Glide's
// Priority of the same name.
package g.c.a;

public enum f_2 {
    LOW
}
