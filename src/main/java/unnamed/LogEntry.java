/*
 * Immutable snapshot of dashboard status: VPN state text and color, network name, local IP, ping
 * result and an update-check flag. Besides the full constructor, a mask constructor fills in
 * defaults. copy2 builds a changed copy, taking each field from the old entry or from the
 * arguments according to mask bits. equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    
    public final String vpnStateText;
    public final int vpnStateColor;
    public final String networkName;
    public final String localIpAddress;
    public final String pingResult;
    public final boolean isCheckingAppUpdate;

    public LogEntry(
            String vpnStateText,
            int vpnStateColor,
            String networkName,
            String localIpAddress,
            String pingResult,
            boolean isCheckingAppUpdate) {
        this.vpnStateText = vpnStateText;
        this.vpnStateColor = vpnStateColor;
        this.networkName = networkName;
        this.localIpAddress = localIpAddress;
        this.pingResult = pingResult;
        this.isCheckingAppUpdate = isCheckingAppUpdate;
    }
    
    /**
     * Bits of mask select defaults:
     * - 1: vpnStateText
     * - 2: vpnStateColor
     * - 16: pingResult
     */
    public LogEntry(String vpnStateText, int vpnStateColor, int mask) {
        // Network name and local IP are always empty and the flag is always false. For pingResult,
        // bit 16 picks "" and a clear bit picks "00". Example: mask 3 gives ("", 0, "", "", "00",
        // false) whatever the arguments.
        this(
            (mask & 1) != 0 ? "" : vpnStateText,
            (mask & 2) != 0 ? 0 : vpnStateColor,
            "",
            "",
            (mask & 16) != 0 ? "" : "00",
            false);
    }
    
    /**
     * A set bit keeps the entry's field and a clear bit takes the argument: 1 is text, 2 color, 4
     * network, 8 IP, 16 ping and 32 the flag. Example: mask 62 copies everything but vpnStateText
     * from entry.
     */
    public static LogEntry copy2(LogEntry entry, String vpnStateText, int vpnStateColor, 
        String networkName, String localIpAddress, String pingResult, 
        boolean isCheckingAppUpdate, int mask) {
        
        return new LogEntry(
            (mask & 1) != 0 ? entry.vpnStateText : vpnStateText,
            (mask & 2) != 0 ? entry.vpnStateColor : vpnStateColor,
            (mask & 4) != 0 ? entry.networkName : networkName,
            (mask & 8) != 0 ? entry.localIpAddress : localIpAddress,
            (mask & 16) != 0 ? entry.pingResult : pingResult,
            (mask & 32) != 0 ? entry.isCheckingAppUpdate : isCheckingAppUpdate);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (!(object instanceof LogEntry)) {
            return false;
        }
        
        LogEntry entry = (LogEntry) object;
        // Strings are compared with Intrinsics.areEqual, which is null-tolerant and treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(vpnStateText, entry.vpnStateText)) {
            return false;
        }
        
        if (vpnStateColor != entry.vpnStateColor) {
            return false;
        }
        
        if (!Intrinsics.areEqual(networkName, entry.networkName)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(localIpAddress, entry.localIpAddress)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(pingResult, entry.pingResult)) {
            return false;
        }
        
        return isCheckingAppUpdate == entry.isCheckingAppUpdate;
    }

    @Override
    public final int hashCode() {
        // Starts from vpnStateText's hash times 31 and folds in the color. It then folds in
        // network name, local IP and ping result through Util.combine with 31, and adds the
        // boolean's hash last, covering the same fields equals checks.
        return Boolean.hashCode(isCheckingAppUpdate) + 
            Util.combine(
                Util.combine(
                    Util.combine(
                        Util.combineInt(
                            vpnStateColor,
                            vpnStateText.hashCode() * 31, 
                            31),
                        networkName,
                        31),
                    localIpAddress,
                    31),
                pingResult,
                31);
    }

    @Override
    public final String toString() {
        // The label reads MainDashboardState. CommonHelpers.appendFields appends the network name,
        // the IP label, the IP and the ping label in that order.
        StringBuilder sb = new StringBuilder("MainDashboardState(vpnStateText=");
        sb.append(vpnStateText);
        sb.append(", vpnStateColor=");
        sb.append(vpnStateColor);
        sb.append(", networkName=");
        CommonHelpers.appendFields(
            sb, networkName, ", localIpAddress=", localIpAddress, 
            ", pingResult=");
        sb.append(pingResult);
        sb.append(", isCheckingAppUpdate=");
        sb.append(isCheckingAppUpdate);
        sb.append(")");
        return sb.toString();
    }
}
