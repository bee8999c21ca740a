package unnamed;

/** okhttp's HTTP/2 ErrorCode as the app names it (an R8 name): the code a stream was reset with. */
public final class sh0 {
    public final int httpCode;

    public sh0(int httpCode) {
        this.httpCode = httpCode;
    }

    @Override
    public String toString() {
        return String.valueOf(httpCode);
    }
}
