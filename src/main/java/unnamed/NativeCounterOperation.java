/*
 * Suspendable read or increment of a native shared counter held by a CounterCoordinator. Variant 0
 * calls nativeGetCounterValue; any other variant calls nativeIncrementAndGetCounterValue. invoke
 * casts its arguments, gets a fresh instance bound to the given continuation through create, and
 * runs its invokeSuspend with UnitValue.INSTANCE. invokeSuspend first passes the incoming result
 * to ResultUtils.throwOnFailure, then resolves the coordinator's lazy counter to a
 * NativeCounterHolder and boxes the native int returned for its handle.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class NativeCounterOperation extends ContinuationBase implements BinaryFunction {
    public final int variant;
    public final CounterCoordinator coordinator;

    public NativeCounterOperation(CounterCoordinator coordinator, SuspendCallback continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Scope scope = (Scope) obj;
                SuspendCallback continuation = (SuspendCallback) obj2;
                Object object = UnitValue.INSTANCE;
                return ((NativeCounterOperation) create(continuation, scope)).invokeSuspend(object);
            default:
                Scope scope2 = (Scope) obj;
                SuspendCallback continuation2 = (SuspendCallback) obj2;
                Object object2 = UnitValue.INSTANCE;
                return ((NativeCounterOperation) create(continuation2, scope2)).invokeSuspend(object2);
        }
    }

    @Override
    public final SuspendCallback create(SuspendCallback continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return (NativeCounterOperation) new NativeCounterOperation(this.coordinator, continuation,  0);
            default:
                // Any nonzero variant maps to 1, so a copy keeps the increment behavior; variant 0
                // stays 0.
                return (NativeCounterOperation) new NativeCounterOperation(this.coordinator, continuation,  1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                NativeSharedCounter counter = NativeCounterHolder.counter;
                ResultUtils.throwOnFailure(obj);
                CounterCoordinator coordinator = this.coordinator;
                // getValue() is called on every run, and only the holder's handle reaches the
                // native method.
                return new Integer(counter.nativeGetCounterValue(((NativeCounterHolder) coordinator.lazyCounter.getValue()).handle));
            default:
                NativeSharedCounter counter2 = NativeCounterHolder.counter;
                ResultUtils.throwOnFailure(obj);
                CounterCoordinator coordinator2 = this.coordinator;
                return new Integer(counter2.nativeIncrementAndGetCounterValue(((NativeCounterHolder) coordinator2.lazyCounter.getValue()).handle));
        }
    }
}
