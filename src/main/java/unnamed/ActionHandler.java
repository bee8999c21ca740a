package unnamed;

/**
 * Adds nothing to BaseHandler; it only gives that contract a separate type.
 */
public interface ActionHandler extends BaseHandler {

}
