/*
 * Single yes/no test on a primitive int value.
 */
package app.measurement;

public interface IntPredicate {
    boolean test(int value);
}
