// Part of the stand-in for Firebase Firestore (not served by the registry): toObject's plain
// reflective mapping of document fields onto a class with a no-argument constructor, field by
// field (setter or field of the same name); fields the class lacks are left out.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ObjectMapping {
  private ObjectMapping() {}

  static <T> T toObject(Map<String, Object> data, Class<T> type) {
    return type.cast(convert(data, type));
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object convert(Object v, Type type) {
    Class<?> raw = type instanceof ParameterizedType
        ? (Class<?>) ((ParameterizedType) type).getRawType() : type instanceof Class ? (Class<?>) type : Object.class;
    if (v == null) return raw.isPrimitive() ? defaultOf(raw) : null;
    if (raw == Object.class) return v;
    if (raw == String.class) return expect(v, String.class, raw);
    if (raw == boolean.class || raw == Boolean.class) return expect(v, Boolean.class, raw);
    if (raw == long.class || raw == Long.class) return expect(v, Number.class, raw).longValue();
    if (raw == int.class || raw == Integer.class) {
      long l = expect(v, Number.class, raw).longValue();
      if (l != (int) l) throw fail(v, raw);
      return (int) l;
    }
    if (raw == double.class || raw == Double.class) return expect(v, Number.class, raw).doubleValue();
    if (raw == float.class || raw == Float.class) return expect(v, Number.class, raw).floatValue();
    if (raw == Timestamp.class) return expect(v, Timestamp.class, raw);
    if (raw == Date.class) return expect(v, Timestamp.class, raw).toDate();
    if (raw.isEnum()) {
      String name = expect(v, String.class, raw);
      for (Object c : raw.getEnumConstants()) if (((Enum) c).name().equals(name)) return c;
      throw new RuntimeException("Could not find enum value of " + raw.getName() + " for value \"" + name + "\"");
    }
    if (List.class.isAssignableFrom(raw)) {
      Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
      List<Object> out = new ArrayList<>();
      for (Object o : expect(v, List.class, raw)) out.add(convert(o, item));
      return out;
    }
    if (Map.class.isAssignableFrom(raw)) {
      Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
      Map<String, Object> out = new LinkedHashMap<>();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) expect(v, Map.class, raw)).entrySet()) {
        out.put(e.getKey(), convert(e.getValue(), item));
      }
      return out;
    }
    return toBean((Map<String, Object>) expect(v, Map.class, raw), raw);
  }

  private static Object toBean(Map<String, Object> data, Class<?> type) {
    Object bean;
    try {
      Constructor<?> c = type.getDeclaredConstructor();
      c.setAccessible(true);
      bean = c.newInstance();
    } catch (NoSuchMethodException e) {
      throw new RuntimeException("Could not deserialize object. Class " + type.getName()
          + " does not define a no-argument constructor.");
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " could not be created", e);
    }
    // Annotations such as @PropertyName, @Exclude and @DocumentId are not read, and a field the
    // class lacks is dropped silently, where Firestore logs a warning for it.
    for (Map.Entry<String, Object> e : data.entrySet()) {
      String name = e.getKey();
      if (name.isEmpty()) continue;
      String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
      try {
        Method m = findSetter(type, setter);
        if (m != null) {
          m.invoke(bean, convert(e.getValue(), m.getGenericParameterTypes()[0]));
          continue;
        }
        // Private and inherited fields are set through setAccessible; Firestore's mapper falls
        // back only to public fields when no setter matches.
        Field f = findField(type, name);
        if (f != null) {
          f.setAccessible(true);
          f.set(bean, convert(e.getValue(), f.getGenericType()));
        }
      } catch (ReflectiveOperationException ex) {
        throw new RuntimeException("Could not set field " + name + " of " + type.getName(), ex);
      }
    }
    return bean;
  }

  private static Method findSetter(Class<?> type, String name) {
    for (Method m : type.getMethods()) {
      if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) return m;
    }
    return null;
  }

  private static Field findField(Class<?> type, String name) {
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) return f;
      }
    }
    return null;
  }

  private static <T> T expect(Object v, Class<T> kind, Class<?> target) {
    if (!kind.isInstance(v)) throw fail(v, target);
    return kind.cast(v);
  }

  private static RuntimeException fail(Object v, Class<?> target) {
    return new RuntimeException("Could not deserialize object. Failed to convert value of type "
        + v.getClass().getName() + " to " + target.getName());
  }

  private static Object defaultOf(Class<?> primitive) {
    if (primitive == boolean.class) return false;
    if (primitive == long.class) return 0L;
    if (primitive == int.class) return 0;
    if (primitive == double.class) return 0.0;
    if (primitive == float.class) return 0f;
    return null;
  }
}
