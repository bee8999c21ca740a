package unnamed;

import io.grpc.stub.StreamObserver;

/** io.grpc.stub.StreamObserver under the name ConfigServiceGrpc gives it. */
public interface ResponseObserver extends StreamObserver {
}
