/*
 * Optional that always holds a value; equality, hashing and text all come from the held value.
 */
package app.measurement;

import androidx.fragment.app.a_2;

public final class PresentOptional<T> extends Optional<T> {
    public final T value;

    public PresentOptional(T value) {
        // equals, hashCode and toString all dereference the value without a null check, so it must
        // not be null.
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PresentOptional) {
            PresentOptional optional = (PresentOptional) o;
            return this.value.equals(optional.value);
        }
        return false;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The fixed offset is nonzero, so this hash never equals the bare value's own hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final String toString() {
        String text = this.value.toString();
        // The capacity is the text length plus 13, the combined length of "Optional.of(" and ")".
        // A value "x" prints "Optional.of(x)".
        return a_2.a(new StringBuilder(text.length() + 13), "Optional.of(", text, ")");
    }
}
