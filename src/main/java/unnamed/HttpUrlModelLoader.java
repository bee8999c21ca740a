/*
 * Turns a RemoteUrl model into a ResourceRequest whose UrlFetcher gets the timeout from the load
 * options. When a model cache is present, equal URLs are deduplicated, so repeated loads share one
 * cached RemoteUrl instance.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * 继承自 {@link DataLoader}，处理网络 URL 的加载。
 * <p></p>
 * 若设置了模型缓存，先从缓存中取出相同的 URL 对象，未命中时放入缓存。<br>
 * 请求的超时时间由 {@link #TIMEOUT} 选项决定，默认 2500 毫秒。
 */
public final class HttpUrlModelLoader implements DataLoader {
    public static final LoadOption TIMEOUT = LoadOption.create("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache modelCache;

    public HttpUrlModelLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean accepts(Object model) {
        // The cast makes a model that is not a RemoteUrl fail with ClassCastException; every
        // RemoteUrl is accepted.
        RemoteUrl url = (RemoteUrl) model;
        return true;
    }

    @Override
    public final ResourceRequest buildRequest(Object model, int width, int height, LoadOptions options) {
        RemoteUrl url = (RemoteUrl) model;
        ModelCache cache = this.modelCache;
        if (cache != null) {
            LruStore store = (ModelLruCache) cache.cache;
            // The lookup key goes back to the shared CacheKey.POOL right after get, under the
            // pool's lock. put therefore obtains a fresh key instead of reusing the pooled one.
            CacheKey key = CacheKey.obtain(url);
            Object found = store.get(key);
            ArrayDeque pool = CacheKey.POOL;
            synchronized (pool) {
                pool.offer(key);
            }

            RemoteUrl cachedUrl = (RemoteUrl) found;
            if (cachedUrl == null) {
                store.put(CacheKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = (Integer) options.get(TIMEOUT);
        return new ResourceRequest(url, new UrlFetcher(url, timeout));
    }
}
