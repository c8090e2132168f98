/*
 * Serializable base for a value that may be absent; subclasses supply get and isPresent.
 */
package app.measurement;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    public Optional() {
    }

    public abstract T get();

    public abstract boolean isPresent();
}
