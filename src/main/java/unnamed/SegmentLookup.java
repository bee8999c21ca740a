package unnamed;

public abstract class SegmentLookup {
    public static final MarkerSymbol closedMarker = new MarkerSymbol("CLOSED", 3);

    // Walks forward until a live segment with an id of at least the requested one,
    // creating missing segments through the factory; returns the closed marker if the list is closed.
    public static final Object findSegment(ListSegment segment, long id, ActionHandler2 factory) {
        ListSegment currentSegment = segment;

        while (true) {
            // Removed segments are skipped even when their id is already large enough.
            if (currentSegment.id < id || currentSegment.isRemoved()) {
                Object item = currentSegment.nextOrClosed();
                MarkerSymbol closed = closedMarker;

                if (item == closed) {
                    return closed;
                }

                ListSegment seg = (ListSegment) (ListNode) item;
                if (seg == null) {
                    // The new segment takes the next consecutive id after the current one.
                    seg = (ListSegment) factory.combine(currentSegment.id + 1L, currentSegment);
                    // Another thread may link a segment first; on failure the loop retries from
                    // the same segment and reads its next again.
                    if (currentSegment.trySetNext(seg)) {
                        // Re-checked after linking, since the segment may have been marked removed
                        // meanwhile.
                        if (currentSegment.isRemoved()) {
                            currentSegment.remove();
                        }
                    } else {
                        continue;
                    }
                }

                currentSegment = seg;
                continue;
            }

            return currentSegment;
        }
    }
}
