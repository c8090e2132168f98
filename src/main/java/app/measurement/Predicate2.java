/*
 * Boolean test that takes no arguments.
 */
package app.measurement;

public interface Predicate2 {
    boolean test();
}
