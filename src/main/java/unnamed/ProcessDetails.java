/*
 * Immutable value describing a process by name, pid, importance and whether it is the default
 * process, with equality, hashing and text form built from all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final int importance;
    public final boolean isDefaultProcess;
    public final int pid;
    public final String processName;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once; otherwise all four fields must match.
        if (this != obj) {
            if (!(obj instanceof ProcessDetails)) {
                return false;
            }
            ProcessDetails processDetails = (ProcessDetails) obj;
            if (!this.processName.equals(processDetails.processName) || this.pid != processDetails.pid || this.importance != processDetails.importance || this.isDefaultProcess != processDetails.isDefaultProcess) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds name, pid and importance in that order, then adds the boolean's hash, so it reads
        // the same four fields as equals.
        return HashUtils.combine(this.importance, HashUtils.combine(this.pid, this.processName.hashCode() * 31, 31), 31) + Boolean.hashCode(this.isDefaultProcess);
    }

    @Override
    public final String toString() {
        String name = this.processName;
        int processId = this.pid;
        int processImportance = this.importance;
        boolean defaultProcess = this.isDefaultProcess;
        // Example output: ProcessDetails(processName=main, pid=42, importance=100,
        // isDefaultProcess=true).
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(name);
        sb.append(", pid=");
        sb.append(processId);
        sb.append(", importance=");
        sb.append(processImportance);
        sb.append(", isDefaultProcess=");
        sb.append(defaultProcess);
        sb.append(")");
        return sb.toString();
    }
}
