/*
 * Reflective get and set of a named boolean field declared on owner, with any reflective failure
 * wrapped in IllegalStateException.
 */
package unnamed;

import java.lang.reflect.Field;

/** Reads and writes a library class's private boolean field by reflection (no public API reaches it). */
public final class PrivateFields {
    private PrivateFields() {
    }

    public static boolean getBoolean(Object target, Class<?> owner, String name) {
        try {
            return field(owner, name).getBoolean(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setBoolean(Object target, Class<?> owner, String name, boolean value) {
        try {
            field(owner, name).setBoolean(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared by owner itself, not inherited ones, so
        // owner must be the declaring class.
        Field field = owner.getDeclaredField(name);
        // Lookup and setAccessible run on every call; nothing is cached.
        field.setAccessible(true);
        return field;
    }
}
