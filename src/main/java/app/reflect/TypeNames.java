/*
 * Builds a message by appending the type's toString() to the text.
 */
package app.reflect;

import java.lang.reflect.Type;

public final class TypeNames {

    public static String concatWithType(final String msg, final Type type) {
        return msg + type;
    }

}
