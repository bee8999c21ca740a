package unnamed;

/** Glide ModelLoaderFactory copy: builds a loader from the registry of the other loaders. */
public interface LoaderFactory {
    default DataLoader build(LoaderRegistry registry) {
        throw new UnsupportedOperationException("build");
    }
}
