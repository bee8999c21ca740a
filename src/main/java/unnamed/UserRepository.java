/*
 * An immutable holder of three credential strings; to change one, withUuid builds a new instance.
 */
package unnamed;

/** The user's own credentials (com.quatanix.domain.entity.User): username, password and uuid. */
public final class UserRepository {
    public final String username;
    public final String password;
    public final String uuid;

    public UserRepository(String username, String password, String uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }

    /**
     * Kotlin's copy with defaults (withUuid$default): mask bit 1 keeps the username, bit 2 the password, bit 4 the
     * uuid; the other values are the given ones.
     */
    public static UserRepository withUuid(UserRepository user, String username, String password, String uuid, int mask) {
        // A set bit takes the field from user and a clear bit takes the argument. For example,
        // mask 6 keeps user's password and uuid and uses the given username.
        return new UserRepository((mask & 1) != 0 ? user.username : username, (mask & 2) != 0 ? user.password : password,
                (mask & 4) != 0 ? user.uuid : uuid);
    }
}
