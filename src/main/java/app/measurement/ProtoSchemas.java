/*
 * Resolves two schema instances once, at class load. FULL_SCHEMA is created reflectively by class
 * name and stays null when that class cannot be loaded or built, so callers must handle null.
 * LITE_SCHEMA is always a new MessageSchema.
 */
package app.measurement;

public final class ProtoSchemas {
    public static final MessageSchema FULL_SCHEMA;
    public static final MessageSchema LITE_SCHEMA;

    static {
        MessageSchema fullSchema = null;
        try {
            // discriminate full runtime or not
            fullSchema = (MessageSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new MessageSchema();
    }
}
