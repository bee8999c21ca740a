/*
 * Maps an input to a ListenableFuture according to variant. Variant 0 rethrows a StatusFailure as
 * WrappedStatusException. Variant 2, the default, answers any Uri with FutureUtils.immediate("").
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements FutureMapper {
    public static final ResultMapper exceptionMapper = new ResultMapper(0);
    public static final ResultMapper uriMapper = new ResultMapper(2);
    public final int variant;

    public ResultMapper(int i) {
        this.variant = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.variant) {
            case 0:
                StatusFailure failure = (StatusFailure) obj;
                // Carries the failure's status code and message, keeps the failure as cause, and
                // never returns.
                throw new WrappedStatusException(failure.status.code, failure.getMessage(), failure);
            case 1:
                StatusCheckException statusException = (StatusCheckException) obj;
                throw null;
            default:
                // The cast throws ClassCastException for input that is not a Uri.
                Uri link = (Uri) obj;
                return FutureUtils.immediate("");
        }
    }
}
