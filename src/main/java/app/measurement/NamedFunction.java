/*
 * Script function named "getVersion" when kind is 1 and "silent" otherwise. Invoking kind 0
 * returns the function itself, and any other kind returns the number 0.
 */
package app.measurement;

import java.util.List;
import script.Interpreter;

public final class NamedFunction extends BaseFunction {
    public final int kind;

    public NamedFunction(int i) {
        super(i != 1 ? "silent" : "getVersion");
        this.kind = i;
    }

    @Override
    public final Value invoke(Interpreter interpreter, List list) {
        switch (this.kind) {
            case 0:
                return this;
            default:
                return new NumberValue(Double.valueOf(0.0d));
        }
    }
}
