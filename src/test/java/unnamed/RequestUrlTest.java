/*
 * Checks RequestUrl's split of a request target. A CONNECT target that is a bare host gets port
 * 443 and an empty path. An absolute http URL keeps its explicit port, path, query and fragment,
 * each without its separator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** RequestUrl: the proxy's parse of a request line's target. */
public class RequestUrlTest {

    @Test
    public void connectTargetDefaultsToHttpsPort() {
        RequestUrl url = new RequestUrl("example.com", "CONNECT");
        assertEquals("example.com", url.host);
        assertEquals(443, url.port);
        assertEquals("", url.path);
    }

    @Test
    public void plainUrlKeepsItsPortPathQueryAndFragment() {
        RequestUrl url = new RequestUrl("http://example.com:8080/a/b?x=1#top", "GET");
        assertEquals("example.com", url.host);
        assertEquals(8080, url.port);
        // The path stops at ?, and the query and fragment are returned without their ? and #
        // marks.
        assertEquals("/a/b", url.path);
        assertEquals("x=1", url.query);
        assertEquals("top", url.fragment);
    }
}
