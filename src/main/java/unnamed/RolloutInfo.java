package unnamed;

/** A Remote Config rollout a crash report carries. */
public abstract class RolloutInfo {
}
