/*
 * Holds an int state that prints as IN_PROGRESS for 0 and SUCCESS for any other value.
 */
package unnamed;

public final class TaskStatus extends CommonUtils {
  public final int state;

  public TaskStatus(int state) {
    this.state = state;
  }

  public final String toString() {
    switch (this.state) {
      case 0 :
        return "IN_PROGRESS";
      default :
        return "SUCCESS";
    }
  }
}
