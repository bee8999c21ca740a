/*
 * Declares the balancer types and the parsing of child policy configs: the parser takes the first
 * config and wraps it, or a status error, in a ConfigResult. RpcStatus values are immutable, so
 * withCause and withDescription return new statuses and the shared ERROR never changes.
 */
package unnamed

/** grpc's LoadBalancer: picks the subchannels of a channel. */
abstract class Balancer

/** grpc's LoadBalancer.Helper: what a balancer asks its channel for. */
interface BalancerHelper

/** grpc-core's RandomSubsettingLoadBalancer: balances over a random subset of the addresses. */
class SubsettingBalancer(@JvmField val helper: BalancerHelper) : Balancer()

/** The parsed config of random_subsetting_experimental: the subset size and the child policy's config. */
class SubsettingConfig(@JvmField val subsetSize: Int, @JvmField val childConfig: Any)

/** grpc's NameResolver.ConfigOrError: a parsed config, or the error that parsing gave. */
class ConfigResult private constructor(@JvmField val config: Any?, @JvmField val error: RpcStatus?) {
    /**
     * The two public constructors ensure that exactly one of config and error is set.
     */
    constructor(error: RpcStatus) : this(null, error)
    constructor(config: Any) : this(config, null)
}

/** grpc's Status as the balancer configs use it: a code with a description and a cause. */
open class RpcStatus(@JvmField val code: String, @JvmField val description: String?, @JvmField val cause: Throwable?) {
    fun withCause(cause: Throwable?): RpcStatus = RpcStatus(code, description, cause)

    fun withDescription(description: String?): RpcStatus = RpcStatus(code, description, cause)

    /**
     * The message is the code alone when there is no description, otherwise the code and the
     * description; for example, ERROR.withDescription("x") gives "UNAVAILABLE: x". The cause is
     * kept.
     */
    fun toException(): Exception = RuntimeException(if (description == null) code else "$code: $description", cause)

    companion object {
        /** UNAVAILABLE, the code balancer config errors carry. */
        @JvmField
        val ERROR = RpcStatus("UNAVAILABLE", null, null)
    }
}

/** GracefulSwitchLoadBalancer.parseLoadBalancingPolicyConfig: the first child policy config, or an error for none. */
object ChildPolicyParser {
    @JvmStatic
    fun parseChildPolicies(policies: List<*>?): ConfigResult {
        // A null list, an empty list and a null first entry all give the error; entries after the
        // first are ignored.
        val first = policies?.firstOrNull()
            ?: return ConfigResult(RpcStatus.ERROR.withDescription("No child LB config specified"))
        return ConfigResult(first)
    }
}
