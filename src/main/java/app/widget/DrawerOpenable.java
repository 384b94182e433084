/*
 * One-method contract that lets a navigation pick shut a drawer without knowing the layout's type.
 */
package app.widget;

/**
 * A layout whose drawer a navigation pick closes.
 */
public interface DrawerOpenable {
    void close();
}
