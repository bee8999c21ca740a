/*
 * Function reference to ObjectType's no-argument constructor; each invoke() builds a new
 * ObjectType.
 */
package unnamed;

public final class ConstructorReference extends BaseFunction implements Action {
    /**
     * Arity 0, with the constructor's name and JVM descriptor for a no-argument constructor.
     */
    public static final ConstructorReference CONSTRUCTOR_REF = new ConstructorReference(0, ObjectType.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new ObjectType();
    }

    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
