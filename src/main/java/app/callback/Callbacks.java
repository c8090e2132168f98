/*
 * Declares a nested callback type with one method that takes no arguments and returns nothing.
 */
package app.callback;

public interface Callbacks {
    public interface Callback {
        void run();
    }
}
