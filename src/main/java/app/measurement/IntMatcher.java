/*
 * Matcher fixed to Integer values, adding no members of its own.
 */
package app.measurement;

public interface IntMatcher extends Matcher<Integer> {
}
