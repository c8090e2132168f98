/*
 * Script function named "internal.platform" when kind is 1 and "unmonitored" otherwise. Only kind
 * 1 also gets a getVersion property, a NamedFunction that returns 0. Invoking kind 0 returns
 * itself, and other kinds return Value.UNDEFINED.
 */
package app.measurement;

import java.util.List;
import script.Interpreter;

public final class PlatformFunction extends BaseFunction {
    public final int kind;

    public PlatformFunction(int i) {
        super(i != 1 ? "unmonitored" : "internal.platform");
        this.kind = i;
        if (i == 1) {
            properties.put("getVersion", new NamedFunction(1));
        }
    }

    @Override
    public final Value invoke(Interpreter interpreter, List list) {
        switch (this.kind) {
            case 0:
                return this;
            default:
                return Value.UNDEFINED;
        }
    }
}
