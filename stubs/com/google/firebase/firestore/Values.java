// Part of the stand-in for Firebase Firestore (not served by the registry): how stored values are
// normalised, copied, compared and read by field path, the way the in-memory database keeps them.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
  static final Object MISSING = new Object();

  private Values() {}

  static List<String> segments(String path) {
    if (path == null || path.isEmpty() || path.contains("//")) {
      throw new IllegalArgumentException("Invalid path: " + path);
    }
    List<String> out = new ArrayList<>();
    for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
    return out;
  }

  static String join(List<String> segments) {
    return String.join("/", segments);
  }

  /** Puts one value at key, applying FieldValue sentinels; with merge, nested maps merge. */
  @SuppressWarnings("unchecked")
  static void put(Map<String, Object> target, String key, Object v, boolean merge) {
    if (v instanceof FieldValue) {
      FieldValue f = (FieldValue) v;
      if (f.isDelete()) {
        if (!merge) {
          throw new IllegalArgumentException(
              "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
        }
        target.remove(key);
      } else {
        Object cur = target.get(key);
        target.put(key, f.apply(cur));
      }
      return;
    }
    if (v instanceof Map) {
      Object cur = target.get(key);
      Map<String, Object> m =
          merge && cur instanceof Map ? (Map<String, Object>) cur : new LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        put(m, String.valueOf(e.getKey()), e.getValue(), merge);
      }
      target.put(key, m);
      return;
    }
    target.put(key, normalize(v));
  }

  /** The stored form of a plain value: integers as Long, decimals as Double, dates as Timestamp. */
  static Object normalize(Object v) {
    if (v == null || v instanceof String || v instanceof Boolean || v instanceof Long
        || v instanceof Double || v instanceof Timestamp || v instanceof DocumentReference
        || v instanceof byte[]) {
      return v;
    }
    // Short and Byte are widened to Long here; real Firestore's object mapper rejects them and
    // accepts only int, long, float and double among numbers.
    if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
    if (v instanceof Number) return ((Number) v).doubleValue();
    // A Character becomes a one-letter String here; real Firestore rejects Characters and asks for
    // Strings.
    if (v instanceof Character) return v.toString();
    if (v instanceof Date) return new Timestamp((Date) v);
    if (v instanceof Enum) return ((Enum<?>) v).name();
    if (v instanceof FieldValue) {
      throw new IllegalArgumentException("FieldValue sentinels are not supported inside arrays");
    }
    if (v instanceof Object[]) v = Arrays.asList((Object[]) v);
    if (v instanceof Iterable) {
      List<Object> out = new ArrayList<>();
      for (Object o : (Iterable<?>) v) out.add(normalize(o));
      return out;
    }
    if (v instanceof Map) {
      Map<String, Object> m = new LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(m, String.valueOf(e.getKey()), e.getValue(), false);
      return m;
    }
    return normalize(beanToMap(v));
  }

  /** A plain object's public getters as a map, as set() stores a custom object. */
  static Map<String, Object> beanToMap(Object bean) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (Method g : bean.getClass().getMethods()) {
      String n = g.getName();
      if (g.getParameterCount() != 0 || Modifier.isStatic(g.getModifiers())
          || g.getDeclaringClass() == Object.class) continue;
      String prop;
      if (n.startsWith("get") && n.length() > 3) prop = n.substring(3);
      else if (n.startsWith("is") && n.length() > 2 && g.getReturnType() == boolean.class) prop = n.substring(2);
      else continue;
      try {
        // Only the first letter is lowercased, so getURL gives uRL, where real Firestore
        // lowercases the whole leading run of capitals and gives url. Public fields are not read
        // here, though real Firestore serializes them too.
        m.put(Character.toLowerCase(prop.charAt(0)) + prop.substring(1), g.invoke(bean));
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
      }
    }
    return m;
  }

  @SuppressWarnings("unchecked")
  static Object copy(Object v) {
    if (v instanceof Map) {
      Map<String, Object> m = new LinkedHashMap<>();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), copy(e.getValue()));
      return m;
    }
    if (v instanceof List) {
      List<Object> l = new ArrayList<>();
      for (Object o : (List<?>) v) l.add(copy(o));
      return l;
    }
    return v;
  }

  /** The value at a field path, or MISSING. */
  static Object get(Map<String, Object> data, List<String> path) {
    Object cur = data;
    for (String s : path) {
      if (!(cur instanceof Map) || !((Map<?, ?>) cur).containsKey(s)) return MISSING;
      cur = ((Map<?, ?>) cur).get(s);
    }
    return cur;
  }

  private static int rank(Object v) {
    if (v == null) return 0;
    if (v instanceof Boolean) return 1;
    if (v instanceof Number) return 2;
    if (v instanceof Timestamp) return 3;
    if (v instanceof String) return 4;
    if (v instanceof byte[]) return 5;
    if (v instanceof DocumentReference) return 6;
    if (v instanceof List) return 8;
    if (v instanceof Map) return 9;
    return 10;
  }

  static boolean sameKind(Object a, Object b) {
    return rank(a) == rank(b);
  }

  /** Firestore's value order: by kind first, then within the kind. */
  @SuppressWarnings("unchecked")
  static int compare(Object a, Object b) {
    int ra = rank(a), rb = rank(b);
    if (ra != rb) return Integer.compare(ra, rb);
    switch (ra) {
      case 0: return 0;
      case 1: return Boolean.compare((Boolean) a, (Boolean) b);
      case 2:
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // Double.compare puts NaN after every other number; real Firestore orders NaN before all
        // numbers.
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
      case 3: return ((Timestamp) a).compareTo((Timestamp) b);
      case 4: return ((String) a).compareTo((String) b);
      // This compares the printed arrays, not the bytes, so {10} sorts before {9} because "[1" is
      // less than "[9"; real Firestore orders byte values unsigned, putting {9} first.
      case 5: return Arrays.toString((byte[]) a).compareTo(Arrays.toString((byte[]) b));
      case 6: return comparePaths(((DocumentReference) a).getPath(), ((DocumentReference) b).getPath());
      case 8: {
        List<Object> la = (List<Object>) a, lb = (List<Object>) b;
        for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
          int c = compare(la.get(i), lb.get(i));
          if (c != 0) return c;
        }
        return Integer.compare(la.size(), lb.size());
      }
      case 9: {
        List<Map.Entry<String, Object>> ea = new ArrayList<>(((Map<String, Object>) a).entrySet());
        List<Map.Entry<String, Object>> eb = new ArrayList<>(((Map<String, Object>) b).entrySet());
        ea.sort(Map.Entry.comparingByKey());
        eb.sort(Map.Entry.comparingByKey());
        for (int i = 0; i < Math.min(ea.size(), eb.size()); i++) {
          int c = ea.get(i).getKey().compareTo(eb.get(i).getKey());
          if (c == 0) c = compare(ea.get(i).getValue(), eb.get(i).getValue());
          if (c != 0) return c;
        }
        return Integer.compare(ea.size(), eb.size());
      }
      default: return String.valueOf(a).compareTo(String.valueOf(b));
    }
  }

  static boolean equal(Object a, Object b) {
    return compare(a, b) == 0;
  }

  static int comparePaths(String a, String b) {
    List<String> sa = segments(a), sb = segments(b);
    for (int i = 0; i < Math.min(sa.size(), sb.size()); i++) {
      int c = sa.get(i).compareTo(sb.get(i));
      if (c != 0) return c;
    }
    return Integer.compare(sa.size(), sb.size());
  }
}
