/*
 * DataSource that passes getData straight to its delegate; for collect, it wraps the handler in a
 * ForwardingAction (null, 0) before delegating.
 */
package unnamed;

public final class ForwardingSource implements DataSource {
   public final DataSource delegate;

   public ForwardingSource(DataSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public final ResultType getData() {
       return this.delegate.getData();
   }

   @Override
   public final Object collect(ActionHandler2 traceActionHandler, RequestContext $completion) {
      ForwardingAction forwardingAction = new ForwardingAction(traceActionHandler, null, 0);
      return this.delegate.collect(forwardingAction, $completion);
   }
}
