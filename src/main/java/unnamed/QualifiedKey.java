/*
 * A map key pairing a qualifier with a type; equals and hashCode use only those two fields.
 */
package unnamed;

/** Firebase Components' Qualified copy: a type under a qualifier annotation. */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Identity comparison works because each loaded class has one Class object per class
        // loader.
        return o instanceof QualifiedKey && ((QualifiedKey) o).qualifier == qualifier && ((QualifiedKey) o).type == type;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null, since hashCode dereferences each.
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
