/*
 * Produces a value of type T on demand; the holder classes here expose their settings through it.
 */
package app.measurement;

public interface Supplier<T> {
    T get();
}
