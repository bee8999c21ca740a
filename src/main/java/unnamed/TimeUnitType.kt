/*
 * Exposes Kotlin's DurationUnit.MICROSECONDS as a static Java field.
 */
package unnamed

import kotlin.time.DurationUnit

object TimeUnitType {
    @JvmField val MICROSECONDS = DurationUnit.MICROSECONDS
}
