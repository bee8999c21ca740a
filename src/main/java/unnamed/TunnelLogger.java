package unnamed;

public final class TunnelLogger extends BaseLogger2 {
  /**
   * Shared logger whose tag prefix is "QUATANIX/".
   */
  public static final TunnelLogger DEFAULT = new TunnelLogger("QUATANIX/");

  public TunnelLogger(String str) {
    super(str);
  }
}
