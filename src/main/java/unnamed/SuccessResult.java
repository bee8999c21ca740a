/*
 * Every instance holds the same OutputData.EMPTY, so equality and the hash come down to that
 * shared value.
 */
package unnamed;

/**
 * Successful result carrying empty output data.
 */
public final class SuccessResult extends ResultBase {
    public final OutputData outputData;

    public SuccessResult() {
        super();
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // An exact class comparison is used, so an object of any other class is never equal to
        // this one.
        if (other == null || SuccessResult.class != other.getClass()) return false;
        return this.outputData.equals(((SuccessResult) other).outputData);
    }

    @Override
    public final int hashCode() {
        return SuccessResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
