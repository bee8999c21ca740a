package unnamed

object ConstraintTrackingSupport {
    @JvmField
    val TAG: String = oc1.i("ConstraintTrkngWrkr")

    @JvmStatic
    suspend fun awaitConstraintState(tracker: ov2, spec: py2): Int {
        // Waits for the first outcome of the tracked constraint states and returns its code.
        val states = tracker.a(spec)
        // Each state code is wrapped, and the first outcome to arrive ends the wait.
        val outcome = pa3.k(kx(0, qn0(states, mx(spec, null, 0), 5)))
        return (outcome as ux).a
    }
}
