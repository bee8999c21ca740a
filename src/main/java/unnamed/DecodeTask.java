/*
 * Runnable decode job whose fetch outcome arrives through onFetchReady or onFetchFailed. runReason
 * records why the next run happens, and callback is the job's listener.
 */
package unnamed;

/** Glide DecodeJob (library copy): told when a fetch is ready or failed; runReason 2 asks it to switch to the source. */
public abstract class DecodeTask implements Runnable {
    public int runReason;
    public JobCallback callback;

    public abstract void onFetchFailed(Object key, Exception e, Fetcher fetcher, Object dataSource);

    public abstract void onFetchReady(Object sourceKey, Object data, Fetcher fetcher, Object dataSource, Object originalKey);
}
