package app.manager;

/**
 * Transition options: how a loaded image comes into its view. The only ones used are the default,
 * no transition.
 */
public class j_2<CHILD, T> {
}
