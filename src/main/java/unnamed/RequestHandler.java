/*
 * Declares request steps: preparing and building from a context, executing through a handler,
 * parsing a response, and reporting the result type.
 */
package unnamed;

public interface RequestHandler {
   Object buildRequest(ActionConsumer consumer, RequestContext context);

   Object executeRequest(ActionHandler2 handler, RequestContext context);

   ResultType getResultType();

   Object parseResponse(RetryingCoroutine coroutine);

   Object prepareRequest(RequestContext context);
}
