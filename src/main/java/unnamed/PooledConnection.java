package unnamed;

/** OkHttp's RealConnection copy: a connection a route plan ends in. */
public class PooledConnection {
}
