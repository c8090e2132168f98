/*
 * Base for named script functions. Subclasses implement execute, while dispatch answers for names
 * that reach it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.u0_2;
import java.util.ArrayList;
import java.util.List;
import script.Interpreter;

public abstract class FunctionRegistry {
    public final List<c_2> commands = new ArrayList<>();

    public FunctionRegistry() {
    }

    public abstract Value execute(String str, Interpreter interpreter, List<Value> list);

    /**
     * Always throws. If the command obtained from u0_2.l(name) is in commands, it throws
     * UnsupportedOperationException naming it, so a listed "foo" gives "Command not implemented:
     * foo". Any other name gives IllegalArgumentException.
     */
    public final Value dispatch(String name) {
        c_2 command = u0_2.l(name);
        if (commands.contains(command)) {
            String valueOf = String.valueOf(name);
            throw new UnsupportedOperationException(valueOf.length() != 0 ? "Command not implemented: ".concat(valueOf) : new String("Command not implemented: "));
        }
        throw new IllegalArgumentException("Command not supported");
    }
}
