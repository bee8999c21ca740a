package unnamed;

/** Work a posted task performs (an Action2). */
public interface ScheduledWork extends Action2 {
}
