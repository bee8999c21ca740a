/*
 * Keeps kind and owner as given and points sources at that same object. Whatever the kind,
 * invoke() casts owner to a Fragment and returns requireActivity(). Another owner type throws
 * ClassCastException, and a fragment not attached to an activity throws IllegalStateException.
 */
package unnamed;

/**
 * A merged lambda class: kinds 0-4 are the fragments' producers for their view models (owner = the fragment; as an
 * Action it gives the fragment's host activity, the view models' owner); as the owner of a combine of flows
 * (runParallelJobs), [sources] is what it was built with, the combined flows.
 */
public final class ViewModelFactory implements Action {
    public final int kind;
    public final Object owner;
    public final Object sources;

    public ViewModelFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.sources = owner;
    }

    @Override
    public Object invoke() {
        return ((androidx.fragment.app.Fragment) owner).requireActivity();
    }
}
