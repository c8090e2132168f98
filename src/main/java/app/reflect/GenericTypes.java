/*
 * Static helpers over java.lang.reflect types, built on Moshi's internal Util. getSupertype
 * resolves a supertype's generic form against a context type, and getCollectionElementType uses it
 * with Collection to read the element type. typesEqual compares the five Type kinds structurally,
 * recursing into owners and array components. getRawType reduces any of those kinds to a Class.
 * The class holds no state, so every method can be called in any order.
 */
package app.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;

public final class GenericTypes {

    /**
     * The ownerType argument becomes the raw type of the result, whose owner is left null, so for
     * example (List.class, String.class) yields List<String>.
     */
    public static ParameterizedType newParameterizedType(final Type ownerType, final Type... typeArguments) {
        // A call with no type arguments throws with a message that ends with the given type's
        // text.
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException(TypeNames.concatWithType("Missing type arguments for ", ownerType));
        }
        return new ParameterizedTypeImpl(null, ownerType, typeArguments);
    }

    /**
     * Returns the component type of the collection at {@code context}.
     */
    public static Type getCollectionElementType(final Type context, final Class<?> contextRawType) {
        // Example: for context ArrayList<String> this resolves to Collection<String>, and the
        // method returns String. contextRawType must implement Collection, or getSupertype throws.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        if (collectionType instanceof WildcardType) {
            // For a wildcard only the first upper bound is used, so ? extends List<Integer> is
            // read as List<Integer>.
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        // A resolved supertype that is not parameterized gives Object.class.
        return (collectionType instanceof ParameterizedType)
            ? ((ParameterizedType) collectionType).getActualTypeArguments()[0]
            : Object.class;
    }

    /**
     * Returns whether two types are structurally equal.
     */
    public static boolean typesEqual(final Type from, final Type to) {
        // Identical references are equal, which also makes two null owner types equal in the
        // recursive call below.
        if (from == to) return true;

        if (from instanceof Class) {
            if (to instanceof GenericArrayType) {
                // Treats String[].class and a GenericArrayType whose component is String as equal
                // by comparing their component types.
                return typesEqual(((Class<?>) from).getComponentType(), ((GenericArrayType) to).getGenericComponentType());
            }
            return from.equals(to);
        } else if (from instanceof ParameterizedType) {
            if (!(to instanceof ParameterizedType)) return false;

            ParameterizedType pfrom = (ParameterizedType) from;
            ParameterizedType pto = (ParameterizedType) to;

            // For Moshi's own implementation the typeArguments field is read directly. Any other
            // implementation goes through getActualTypeArguments().
            Type[] afrom = (pfrom instanceof ParameterizedTypeImpl) ?
                ((ParameterizedTypeImpl) pfrom).typeArguments : pfrom.getActualTypeArguments();
            Type[] ato = (pto instanceof ParameterizedTypeImpl) ?
                ((ParameterizedTypeImpl) pto).typeArguments : pto.getActualTypeArguments();

            // Owners are compared recursively and raw types with equals. Type arguments are
            // compared element by element with equals, not with typesEqual.
            return typesEqual(pfrom.getOwnerType(), pto.getOwnerType())
                && (pfrom.getRawType().equals(pto.getRawType())) && Arrays.equals(afrom, ato);
        } else if (from instanceof GenericArrayType) {
            if (to instanceof Class) {
                return typesEqual(((Class<?>) to).getComponentType(), ((GenericArrayType) from).getGenericComponentType());
            } else if (to instanceof GenericArrayType) {
                GenericArrayType gfrom = (GenericArrayType) from;
                GenericArrayType gto = (GenericArrayType) to;
                return typesEqual(gfrom.getGenericComponentType(), gto.getGenericComponentType());
            }
            return false;
        } else if (from instanceof WildcardType) {
            if (!(to instanceof WildcardType)) return false;

            WildcardType wfrom = (WildcardType) from;
            WildcardType wto = (WildcardType) to;
            // Wildcards match only when both the upper and the lower bound arrays are element-wise
            // equal.
            return Arrays.equals(wfrom.getUpperBounds(), wto.getUpperBounds()) &&
                Arrays.equals(wfrom.getLowerBounds(), wto.getLowerBounds());
        } else if (from instanceof TypeVariable) {
            if (!(to instanceof TypeVariable)) return false;

            TypeVariable<?> tvFrom = (TypeVariable<?>) from;
            TypeVariable<?> tvTo = (TypeVariable<?>) to;
            // Two type variables match when they have the same declaring element (compared by
            // identity) and the same name.
            return tvFrom.getGenericDeclaration() == tvTo.getGenericDeclaration() && tvFrom.getName().equals(tvTo.getName());
        } else {
            // Any other Type implementation never matches, and neither does a null from paired
            // with a non-null to.
            return false;
        }
    }

    /**
     * Returns the raw class of {@code runtimeType}.
     */
    public static Class<?> getRawType(final Type runtimeType) {
        if (runtimeType instanceof Class) {
            return (Class<?>) runtimeType;
        } else if (runtimeType instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) runtimeType).getRawType();
        } else if (runtimeType instanceof GenericArrayType) {
            Class<?> componentRawType = getRawType(((GenericArrayType) runtimeType).getGenericComponentType());
            // Builds the array class from the component's raw class through a zero-length array.
            // For example, List<String>[] gives List[].class.
            return Array.newInstance(componentRawType, 0).getClass();
        } else if (runtimeType instanceof TypeVariable) {
            // A type variable maps to Object.class whatever its declared bounds are.
            return Object.class;
        } else if (runtimeType instanceof WildcardType) {
            // Uses the first upper bound, so ? super Integer, whose upper bound is Object, gives
            // Object.class.
            return getRawType(((WildcardType) runtimeType).getUpperBounds()[0]);
        } else {
            // Both null and unrecognised Type implementations end up here and are reported with
            // their class name.
            String className = (null == runtimeType) ? "null" : runtimeType.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + runtimeType + "> is of type " + className);
        }
    }

    /**
     * Resolves the generic form of {@code supertype} as seen from {@code context}.
     */
    public static Type getSupertype(final Type context, final Class<?> contextRawType, final Class<?> supertype) {
        // Throws an IllegalArgumentException with no message when contextRawType is not a subtype
        // of supertype.
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        // First finds how contextRawType declares supertype, then substitutes type variables using
        // context.
        return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
    }

}
