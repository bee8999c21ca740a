/*
 * Contract for a step that maps one Exchange to another and reports an order number; the step may
 * throw I/O or interrupt errors.
 */
package unnamed;

import java.io.IOException;

public interface OrderedTransform {
    Exchange transform(Exchange input) throws IOException, InterruptedException;
    int getOrder();
}
