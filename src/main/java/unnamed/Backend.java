package unnamed;

/** The backend a composed service is built on. */
public interface Backend {
}
