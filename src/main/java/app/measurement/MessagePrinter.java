/*
 * Renders a message as indented text by reflection. appendMessage scans the message class's
 * declared no-argument getters in sorted name order and picks out list, map and plain fields. It
 * hands each value to appendField, which writes one "name: value" line or a braced block. Nested
 * messages and map entries recurse through the two methods with the indent raised by two. Field
 * names are turned into snake_case, and the extra fields held in zzc are printed last, keyed by
 * their field number.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import text.ByteEscaper;

public final class MessagePrinter {
    /**
     * Writes value v under name k at indent i. Lists and maps are flattened, so each element or
     * entry gets its own line with the same name and indent.
     */
    public static final void appendField(StringBuilder m, int i, String k, Object v) {
        if (v instanceof List) {
            Iterator items = ((List) v).iterator();
            while (items.hasNext()) {
                appendField(m, i, k, items.next());
            }
        } else if (v instanceof Map) {
            Iterator entries = ((Map) v).entrySet().iterator();
            while (entries.hasNext()) {
                appendField(m, i, k, entries.next());
            }
        } else {
            // Every entry starts with a newline plus i spaces. The output therefore begins with a
            // newline, and nested blocks line up under their parent.
            m.append('\n');
            for (int j = 0; j < i; j++) {
                m.append(' ');
            }
            m.append(k);
            if (v instanceof String) {
                // The string is encoded with TextEncoding.CHARSET and wrapped in v0_2. It then
                // goes through the same ByteEscaper, in quotes, as w0_2 byte values do.
                String str = (String) v;
                w0_2 empty = w0_2.B;
                m.append(": \"");
                m.append(ByteEscaper.escape(new v0_2(str.getBytes(TextEncoding.CHARSET))));
                m.append('\"');
            } else if (!(v instanceof w0_2)) {
                // Children are indented two more spaces. For example, a field at indent 2 prints
                // its children at 4 and its closing brace back at 2.
                int nested = i + 2;
                if (v instanceof d1_2) {
                    m.append(" {");
                    appendMessage((d1_2) v, m, nested);
                    m.append("\n");
                    for (int j = 0; j < i; j++) {
                        m.append(' ');
                    }
                    m.append("}");
                } else if (v instanceof Map.Entry) {
                    m.append(" {");
                    Map.Entry entry = (Map.Entry) v;
                    appendField(m, nested, "key", entry.getKey());
                    appendField(m, nested, "value", entry.getValue());
                    m.append("\n");
                    for (int j = 0; j < i; j++) {
                        m.append(' ');
                    }
                    m.append("}");
                } else {
                    // Any other value, such as a number, boolean or enum, prints through its
                    // toString.
                    m.append(": ");
                    m.append(v.toString());
                }
            } else {
                // w0_2 values are escaped directly and quoted.
                m.append(": \"");
                m.append(ByteEscaper.escape((w0_2) v));
                m.append('\"');
            }
        }
    }

    /**
     * Adds an underscore before each uppercase letter and lowercases every letter, so "userId"
     * becomes "user_id". A leading capital would give a leading underscore ("Id" becomes "_id"),
     * which is why appendMessage lowercases the first letter beforehand.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isUpperCase(c)) {
                builder.append("_");
            }
            builder.append(Character.toLowerCase(c));
        }
        return builder.toString();
    }

    public static void appendMessage(MessageOrBuilder message, StringBuilder sbMsg, int i) {
        String fieldName;
        HashMap getters = new HashMap();
        HashMap allMethods = new HashMap();
        TreeSet getterNames = new TreeSet();
        // Indexes the declared methods. allMethods serves setter lookup, and getters holds the
        // no-argument methods. getterNames is a TreeSet, so fields print in alphabetical getter
        // order. For overloaded names only the last method seen is kept.
        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                getters.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        Iterator names = getterNames.iterator();
        while (names.hasNext()) {
            String getterName = (String) names.next();
            // getterNames holds only get-prefixed names, so this always strips the three-letter
            // prefix.
            String property = getterName.startsWith("get") ? getterName.substring(3) : getterName;
            // List fields: "getTagsList" gives the property "TagsList", the field name "tags", and
            // one "tags" line per element. OrBuilderList views and a bare "getList" are excluded.
            // Only a getter whose return type is exactly java.util.List qualifies; anything else
            // falls through to the checks below.
            if (property.endsWith("List") && !property.endsWith("OrBuilderList") && !property.equals("List")) {
                String head = property.substring(0, 1).toLowerCase();
                String tail = property.substring(1, property.length() - 4);
                if (tail.length() != 0) {
                    fieldName = head.concat(tail);
                } else {
                    fieldName = new String(head);
                }
                Method listGetter = (Method) getters.get(getterName);
                if (listGetter != null && List.class.equals(listGetter.getReturnType())) {
                    appendField(sbMsg, i, toSnakeCase(fieldName), d1_2.k(listGetter, message));
                    continue;
                }
            }
            // Map fields work the same way, so "getLabelsMap" yields "labels". The getter must
            // return exactly Map, be public and not be deprecated.
            if (property.endsWith("Map") && !property.equals("Map")) {
                String head = property.substring(0, 1).toLowerCase();
                String tail = property.substring(1, property.length() - 3);
                if (tail.length() != 0) {
                    fieldName = head.concat(tail);
                } else {
                    fieldName = new String(head);
                }
                Method mapGetter = (Method) getters.get(getterName);
                if (mapGetter != null && Map.class.equals(mapGetter.getReturnType()) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sbMsg, i, toSnakeCase(fieldName), d1_2.k(mapGetter, message));
                    continue;
                }
            }
            // Any other name counts as a field only when a declared setter named "set" plus the
            // property exists.
            if (((Method) allMethods.get(property.length() != 0 ? "set".concat(property) : new String("set"))) != null) {
                // A "...Bytes" accessor is skipped when the plain accessor exists, so getNameBytes
                // beside getName prints the field once.
                if (property.endsWith("Bytes")) {
                    String baseName = property.substring(0, property.length() - 5);
                    if (getters.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                        continue;
                    }
                }
                String head = property.substring(0, 1).toLowerCase();
                String tail = property.substring(1);
                if (tail.length() != 0) {
                    fieldName = head.concat(tail);
                } else {
                    fieldName = new String(head);
                }
                Method getter = (Method) getters.get(property.length() != 0 ? "get".concat(property) : new String("get"));
                // When a has-method exists, it alone decides whether the field prints.
                Method hasser = (Method) getters.get(property.length() != 0 ? "has".concat(property) : new String("has"));
                if (getter != null) {
                    Object value = d1_2.k(getter, message);
                    // Without a has-method, fields holding their default value are skipped
                    if (hasser == null) {
                        if (value instanceof Boolean) {
                            if (!((Boolean) value).booleanValue()) {
                                continue;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() == 0) {
                                continue;
                            }
                        } else if (value instanceof Float) {
                            // Comparing raw bits treats only +0.0 as the default, so -0.0, whose
                            // bits are nonzero, is still printed.
                            if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                                continue;
                            }
                        } else if (value instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) {
                                continue;
                            }
                        } else if (value instanceof String) {
                            if (value.equals("")) {
                                continue;
                            }
                        } else if (value instanceof w0_2) {
                            if (value.equals(w0_2.B)) {
                                continue;
                            }
                        } else if (value instanceof MessageOrBuilder
                                ? value == ((MessageOrBuilder) value).getDefaultInstance()
                                : value instanceof Enum && ((Enum) value).ordinal() == 0) {
                            // Reached for a message that is identical to its own default instance,
                            // or for an enum at ordinal 0.
                            continue;
                        }
                    } else if (!((Boolean) d1_2.k(hasser, message)).booleanValue()) {
                        continue;
                    }
                    // fieldName already has its first letter lowercased, so the property "UserId"
                    // prints as "user_id".
                    appendField(sbMsg, i, toSnakeCase(fieldName), value);
                }
            }
        }
        if (message instanceof MessageBase) {
            MessageBase messageBase = (MessageBase) message;
            throw null;
        }
        // message must be a d1_2 here or the cast throws. zzc holds a count a with parallel arrays
        // b and c. Each b[j] is shifted right by 3 to get the printed name, so 26 prints as field
        // "3".
        l1_2 extraFields = ((d1_2) message).zzc;
        if (extraFields != null) {
            for (int j = 0; j < extraFields.a; j++) {
                appendField(sbMsg, i, String.valueOf(extraFields.b[j] >>> 3), extraFields.c[j]);
            }
        }
    }
}
