package unnamed;

import java.math.BigDecimal;

/** The type GsonHolder registers its adapter for (a guess: the BigDecimal adapter of this copy). */
public final class TargetTypeReference extends TypeReference<BigDecimal> {
}
