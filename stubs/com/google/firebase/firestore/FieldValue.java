// Stand-in for Firebase Firestore's FieldValue (not served by the registry): the sentinels a write
// can carry instead of a value (remove the field, add to a number, add to or remove from an array).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
  FieldValue() {}

  boolean isDelete() {
    return false;
  }

  /** The new stored value, given the current one (null when absent). */
  abstract Object apply(Object current);

  public static FieldValue delete() {
    return new FieldValue() {
      @Override boolean isDelete() {
        return true;
      }

      @Override Object apply(Object current) {
        throw new IllegalStateException();
      }
    };
  }

  public static FieldValue increment(long l) {
    return new Increment(l);
  }

  public static FieldValue increment(double d) {
    return new Increment(d);
  }

  public static FieldValue arrayUnion(Object... elements) {
    List<Object> add = new ArrayList<>();
    for (Object o : Arrays.asList(elements)) add.add(Values.normalize(o));
    return new FieldValue() {
      @Override Object apply(Object current) {
        List<Object> out = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object o : add) {
          boolean present = false;
          for (Object c : out) present |= Values.equal(c, o);
          if (!present) out.add(o);
        }
        return out;
      }
    };
  }

  public static FieldValue arrayRemove(Object... elements) {
    List<Object> remove = new ArrayList<>();
    for (Object o : Arrays.asList(elements)) remove.add(Values.normalize(o));
    return new FieldValue() {
      @Override Object apply(Object current) {
        List<Object> out = new ArrayList<>();
        if (current instanceof List) {
          for (Object c : (List<?>) current) {
            boolean removed = false;
            for (Object o : remove) removed |= Values.equal(c, o);
            if (!removed) out.add(c);
          }
        }
        return out;
      }
    };
  }

  private static final class Increment extends FieldValue {
    private final Number operand;

    Increment(Number operand) {
      this.operand = operand;
    }

    @Override Object apply(Object current) {
      if (!(current instanceof Number)) return operand;
      if (current instanceof Long && operand instanceof Long) {
        // Two longs are added with Java's wrap-around in this stub, while Firestore caps an
        // integer increment at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        return (Long) current + (Long) operand;
      }
      return ((Number) current).doubleValue() + operand.doubleValue();
    }
  }
}
