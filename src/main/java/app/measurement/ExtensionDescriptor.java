/*
 * Empty class carrying two type parameters, a MessageOrBuilder containing type and a value type.
 */
package app.measurement;

public final class ExtensionDescriptor<ContainingType extends MessageOrBuilder, Type> {
}
