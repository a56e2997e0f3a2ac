/*
 * Builds one shared codec once, when the class loads. TypeRegistry and RegisteredType are both
 * registered with the same TypeSerializer instance, and the resulting builder is wrapped in a
 * ConnectionTarget that is kept in the static codec field.
 */
package app.serial;

import encoding.EncoderBuilder;
import recycler.ConnectionTarget;

public abstract class TypeRegistry {

    public static final ConnectionTarget codec;

    static {
        EncoderBuilder builder = new EncoderBuilder();
        Class<TypeRegistry> type = TypeRegistry.class;
        TypeSerializer serializer = TypeSerializer.INSTANCE;
        builder.register(type, serializer);
        builder.register(RegisteredType.class, serializer);
        codec = new ConnectionTarget(builder, 12);
    }
}
