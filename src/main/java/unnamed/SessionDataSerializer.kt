package unnamed

import java.util.UUID

/** Firebase sessions' SessionData serializer; on a corrupt store a new session is generated. */
class SessionDataSerializer {
    @JvmField val sessionGenerator = Generator()

    class Generator {
        /** A new session id (no dashes), following [previous] when given. */
        fun generate(previous: Any?): String = UUID.randomUUID().toString().replace("-", "").lowercase()
    }
}
