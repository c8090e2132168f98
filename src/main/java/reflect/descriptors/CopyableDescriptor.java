/*
 * A descriptor that can return a copy of itself built from two descriptor types, a list and a
 * pair.
 */
package reflect.descriptors;

import java.util.List;

import tuples.Pair;

import types.DescriptorType;

public interface CopyableDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.b_2 {
    CopyableDescriptor copyWith(DescriptorType firstType, List<FriendsInteractor> list, DescriptorType secondType, Pair<kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3<?>, ?> pair);
}
