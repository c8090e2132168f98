/*
 * Script "undefined" value. Any two instances are equal, it converts to NaN and to false, it has
 * no callable functions, and its primitive form is the shared Value.UNDEFINED.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;
import script.Interpreter;

public final class UndefinedValue implements Value {
    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof UndefinedValue);
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Value call(String str, Interpreter interpreter, List<Value> list) {
        // Every function name fails; for example "foo" gives "Undefined has no function foo".
        throw new IllegalStateException(String.format("Undefined has no function %s", new Object[]{str}));
    }

    @Override
    public final Value toPrimitive() {
        return Value.UNDEFINED;
    }

    @Override
    public final String getTypeName() {
        return "undefined";
    }

    @Override
    public final Iterator<Value> iterator() {
        return null;
    }
}
