package unnamed;

import java.util.ArrayList;

/** A list of toggle steps. */
public final class StepList extends ArrayList<Object> {
}
