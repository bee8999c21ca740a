package unnamed;

/** The common type of the JavaScript bridge handlers (ActionHandler gives it its own name). */
public interface BaseHandler {
}
