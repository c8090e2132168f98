/*
 * Sets up tracing in the static initializer. It tries to load an implementation class by name,
 * falls back to a plain TracerHolder, and logs whatever failure occurred.
 */
package app.tracing;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.values.TaggedLong;

public final class PerfMark {

  public static TaggedLong getTracer() {
    // The static block always assigns tracerImpl, and the method returns the shared no-op tracer
    // whichever holder was chosen.
    Objects.requireNonNull(tracerImpl);
    return TracerHolder.noopTracer;
  }

  public static TracerHolder tracerImpl;

  static {
    Class<?> implClass = null;
    Throwable error = null;
    TracerHolder usedTracerImpl = null;
    Level errorLevel = Level.WARNING;
    try {
      implClass = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
    } catch (ClassNotFoundException e) {
      // Expected; continue.
      errorLevel = Level.FINE;
      // A missing class is logged at FINE; any other failure keeps the WARNING level.
      error = e;
    } catch (Throwable t) {
      error = t;
    }
    try {
      if (implClass != null) {
        // The loaded class must extend TracerHolder and have a TagValue constructor; it receives
        // the shared no-op tag.
        usedTracerImpl =
            implClass
                .asSubclass(TracerHolder.class)
                .getConstructor(TagValue.class)
                .newInstance(TracerHolder.noopTag);
      }

    } catch (Throwable t) {
      error = t;
    }
    if (usedTracerImpl != null) {
      tracerImpl = usedTracerImpl;
    } else {
      // The fallback passes the identity check in the TracerHolder constructor, because it uses
      // the same noopTag instance.
      tracerImpl = new TracerHolder(TracerHolder.noopTag);
    }
    if (error != null) {
      Logger.getLogger(PerfMark.class.getName()).log(errorLevel, "Error during PerfMark.<clinit>", error);
    }
  }
}
