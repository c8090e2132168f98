/*
 * Holds a value together with a long timestamp; the HeldObject constructor rejects null and leaves
 * the timestamp at 0.
 */
package app.tracing;

import java.util.Objects;

import app.holders.HeldObject;

public final class TagValue {

  public TagValue(String stringValue, long longValue) {
    this.value = stringValue;
    this.timestamp = longValue;
  }

  public TagValue(HeldObject biConsumer) {
    this.value = Objects.requireNonNull(biConsumer, "null reference");
  }

  public long timestamp;
  public final Object value;
}
