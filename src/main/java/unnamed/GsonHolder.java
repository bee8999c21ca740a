/*
 * Builds one shared JSON converter when the class loads. It uses STANDARD field naming, turns HTML
 * escaping off and registers a single adapter factory bound to the type captured by
 * TargetTypeReference; callers read the static field directly.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public abstract class GsonHolder {
    public static final JsonConverter gson;

    static {
        JsonConverterBuilder builder = new JsonConverterBuilder();
        NamingPolicy fieldNamingPolicy = NamingPolicy.STANDARD;
        Objects.requireNonNull(fieldNamingPolicy);
        builder.namingPolicy = fieldNamingPolicy;
        builder.escapeHtml = false;

        TypeReference typeToken = new TargetTypeReference();
        TargetTypeAdapter typeAdapter = new TargetTypeAdapter();
        Type rawType = typeToken.type;
        Objects.requireNonNull(rawType);
        // Object cannot take a custom adapter: the error is reported and the converter stays null.
        if (rawType != Object.class) {
            TypeReference typeTokenI = new TypeReference(rawType);
            boolean matchesType = typeTokenI.type == typeTokenI.rawType;
            SingleTypeFactory typeAdapterFactory = new SingleTypeFactory(typeAdapter, typeTokenI, matchesType);
            builder.factories.add(typeAdapterFactory);
            gson = new JsonConverter(builder);
        } else {
            ErrorReporter2.report("Cannot override built-in adapter for ", rawType);
            // keeps the field definitely assigned
            gson = null;
        }
    }
}
