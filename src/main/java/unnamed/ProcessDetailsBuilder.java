/*
 * Callers fill the public fields directly; build copies name, pid, importance and the default flag
 * into a new ProcessDetails.
 */
package unnamed;

/** Firebase Sessions' ProcessDetails builder; setFlags marks which fields were set (1 name, 2 pid, 4 default flag). */
public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean isDefaultProcess;
    public int setFlags;

    public ProcessDetails build() {
        return new ProcessDetails(processName, pid, importance, isDefaultProcess);
    }
}
