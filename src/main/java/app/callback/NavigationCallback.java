package app.callback;

/**
 * What holds a navigation view for its callbacks; it declares no methods of its own.
 */
public interface NavigationCallback {
}
