/*
 * Has four default methods, each throwing UnsupportedOperationException named after itself, so an
 * implementation overrides the one its caller uses and the others fail if called. The two build
 * overloads, like the two createLoader overloads, differ only in taking a LoaderRegistry or a
 * ConfigHolder3.
 */
package unnamed;

/** Glide ModelLoaderFactory copy: builds a loader from the registry of the other loaders. */
public interface LoaderFactory {
    default DataLoader build(LoaderRegistry registry) {
        throw new UnsupportedOperationException("build");
    }

    /** The factory step under the name CallbackHolder gives it: a loader from the config holder. */
    default DataLoader createLoader(ConfigHolder3 config) {
        throw new UnsupportedOperationException("createLoader");
    }

    /** The factory step under ServiceHost's name: a loader from the multi-model loader factory. */
    default DataLoader build(ConfigHolder3 factory) {
        throw new UnsupportedOperationException("build");
    }

    /** Glide's ModelLoaderFactory.build under the asset loader's names. */
    default Loader createLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException("createLoader");
    }
}
