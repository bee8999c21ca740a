/*
 * Captures a Type and its raw Class, either passed in or read from an anonymous subclass.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson TypeToken copy: a type and its raw class; a subclass names the type as its type argument. */
public class TypeReference<T> {
    public final Type type;
    public final Class rawType;

    public TypeReference(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    protected TypeReference() {
        // Reads the direct superclass's first type argument, so new TypeReference<List<String>>()
        // {} gives type List<String> and raw type List. A raw subclass fails the cast.
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.rawType = rawTypeOf(type);
    }

    private static Class rawTypeOf(Type type) {
        // Handles only Class and ParameterizedType; any other Type throws ClassCastException.
        return type instanceof Class ? (Class) type : (Class) ((ParameterizedType) type).getRawType();
    }
}
