/*
 * Defines the shared no-op tag and tracer, and a holder that accepts only that tag.
 */
package app.tracing;

import app.values.TaggedLong;

public class TracerHolder {
  // Only the shared no-op tag is accepted.
  public TracerHolder(TagValue noopTag) {
    // The tags are compared by identity, so a new TagValue with equal contents still fails.
    if (noopTag != TracerHolder.noopTag) {
      throw new AssertionError("nope");
    }
  }

  public static final TagValue noopTag = new TagValue("", Long.MIN_VALUE);
  public static final TaggedLong noopTracer = new TaggedLong(Long.MIN_VALUE, 2);
}
