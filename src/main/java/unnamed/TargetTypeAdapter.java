package unnamed;

/** The adapter GsonHolder registers (a guess: BigDecimal read from strings). */
public final class TargetTypeAdapter extends BigDecimalTypeAdapter {
}
