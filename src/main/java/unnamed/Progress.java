/*
 * Four outcomes for a closed stream, compared by identity as enum constants.
 */
package unnamed;

/** gRPC ClientStreamListener.RpcProgress: how far a closed stream got. */
public enum Progress {
    PROCESSED, REFUSED, DROPPED, MISCARRIED
}
