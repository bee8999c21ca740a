/*
 * Keeps a duration in one long and does arithmetic, comparison and display on that form.
 * Nanosecond raws hold the count above a clear low bit, and millisecond raws hold it above a set
 * low bit. sumNanos and plusImpl use millisecond form when a result is too large for nanoseconds.
 * Two fixed millisecond raws stand for positive and negative infinity, and isInfinite, toUnitValue
 * and toString test for them exactly. toString takes each component through toUnitValue and writes
 * fractions through appendFraction.
 */
package unnamed;

/**
 * Duration stored in a single long: the value shifted left by one, with the low bit set when
 * the value is in milliseconds and clear when it is in nanoseconds.
 */
public final class Duration implements Comparable {

    public static final SharedCompanion COMPANION = new SharedCompanion(14);

    /**
     * Both infinities are built from plus and minus 2^62 - 1 milliseconds, and plusImpl clamps
     * millisecond sums to that same magnitude.
     */
    public static final long INFINITE = DurationMath.fromMillis(4611686018427387903L);

    public static final long NEG_INFINITE = DurationMath.fromMillis(-4611686018427387903L);

    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Moves whole milliseconds out of nanos with a saturating add and, if the total is small
     * enough, re-expresses everything in nanoseconds, keeping the sub-millisecond remainder.
     * Example: millis 2, nanos 1500000 gives nanosAsMillis 1, totalMs 3, then 3000000 + 500000 =
     * 3500000 ns, shifted left once.
     */
    public static final long sumNanos(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000L;
        long totalMs = DurationMath.addSaturated(millis, nanosAsMillis);
        // 4611686018427 ms times 1000000 stays below 2^62 ns, so the nanosecond count can take the
        // one-bit shift without overflow.
        if (-4611686018426L <= totalMs && totalMs < 4611686018427L) {
            int unused = DurationJvm.init;
            return totalMs * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
        }
        return DurationMath.fromMillis(totalMs);
    }

    @Override
    public String toString() {
        long r = rawValue;
        long d;
        int h;
        int m;
        int s;
        int ns;
        boolean negative = false;
        int output = 0;
        if (r == 0L) {
            return "";
        }
        if (r == INFINITE) {
            return "Infinity";
        }
        if (r == NEG_INFINITE) {
            return "-Infinity";
        }
        if (r < 0L) {
            negative = true;
        }
        StringBuilder sb = new StringBuilder();
        if (negative) {
            sb.append('-');
        }
        // The sign is written once at the front, and every component is then taken from the
        // absolute value; negate keeps the unit bit.
        if (r < 0L) {
            r = negate(r);
        }

        // Each component converts the whole value to its unit and takes the remainder by the next
        // larger unit. Example: 90061 s gives 1 day, 25 h % 24 = 1, 1501 min % 60 = 1, and 1 s.
        d = toUnitValue(r, TimeUnit2.DAYS);
        if (isInfinite(r)) {
            h = 0;
        } else {
            h = (int) (toUnitValue(r, TimeUnit2.HOURS) % 24L);
        }
        if (isInfinite(r)) {
            m = 0;
        } else {
            m = (int) (toUnitValue(r, TimeUnit2.MINUTES) % 60L);
        }
        if (isInfinite(r)) {
            s = 0;
        } else {
            s = (int) (toUnitValue(r, TimeUnit2.SECONDS) % 60L);
        }
        if (isInfinite(r)) {
            ns = 0;
        } else {
            // Sub-second part in nanoseconds: a millisecond raw uses its count modulo 1000 times
            // 1000000, so 1234 ms gives 234000000, and a nanosecond raw uses its count modulo
            // 1000000000.
            ns = (int) (((int) r & 1) == 1 ? (r >> 1) % 1000L * 1000000L : (r >> 1) % 1000000000L);
        }

        boolean d_gt_0 = d != 0L;
        boolean h_gt_0 = h != 0;
        boolean m_gt_0 = m != 0;

        boolean s_not_zero = s != 0;
        boolean s_gt_0 = s_not_zero || ns != 0;

        if (d_gt_0) {
            sb.append(d);
            sb.append('d');
            output = 1;
        }

        // Hours print when nonzero, or as zero when days are printed and a minute or second part
        // follows. One day plus five seconds therefore also prints zero hours and zero minutes
        // between them.
        if (h_gt_0 || (d_gt_0 && (m_gt_0 || s_gt_0))) {
            // output counts printed components; every component after the first is preceded by a
            // space, and a count above one later triggers the parentheses.
            if (output++ > 0) {
                sb.append(' ');
            }

            sb.append(h);
            sb.append('h');
        }

        if (m_gt_0 || (s_gt_0 && (h_gt_0 || d_gt_0))) {
            if (output++ > 0) sb.append(' ');

            sb.append(m);
            sb.append('m');
        }

        if (s_gt_0) {
            if (output++ > 0) sb.append(' ');

            // When any larger component is printed, seconds take up to nine fractional digits.
            // Otherwise the largest sub-second unit with a nonzero whole part is used; for
            // example, ns 1500000 alone becomes whole part 1 with six-digit fraction 500000.
            if (s_not_zero || d_gt_0 || h_gt_0 || m_gt_0) {
                appendFraction(sb, s, ns, 9, "", false);
            }
            else if (ns >= 1000000) {
                appendFraction(sb, ns / 1000000, ns % 1000000, 6, "", false);
            }
            else if (ns >= 1000) {
                appendFraction(sb, ns / 1000, ns % 1000, 3, "", false);
            }
            else {
                sb.append(ns).append("");
            }
        }

        // A negative value with several components is wrapped in parentheses after the sign
        if (negative && output > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }

    public static final boolean isInfinite(long isInfiniteImpl) {
        return isInfiniteImpl == INFINITE || isInfiniteImpl == NEG_INFINITE;
    }

    public static final long negate(long negateImpl) {
        int unused = DurationJvm.init;
        // The count is shifted out, negated and shifted back, and the original unit bit is added.
        // Example: 3 ms is raw 7, -(3) << 1 = -6, plus 1 gives -5, which holds -3 with the
        // millisecond bit.
        return (-(negateImpl >> 1) << 1) + ((int) negateImpl & 1);
    }

    public static final long plusImpl(long secondRaw, long other) {
        // Same-unit nanosecond sums stay in nanoseconds when in range and otherwise become
        // milliseconds. Same-unit millisecond sums use a saturating add and return to nanoseconds
        // when small enough. Mixed units go to sumNanos with the millisecond count first.
        int i1 = (int) secondRaw & 1;
        int i2 = (int) other & 1;
        if (i1 == i2) {
            if (i1 == 0) {
                long res1 = (secondRaw >> 1) + (other >> 1);
                if (-4611686018426999999L <= res1 && res1 < 4611686018427000000L) {
                    int unused = DurationJvm.init;
                    return res1 << 1;
                }
                return DurationMath.fromMillis(res1 / 1000000L);
            } else {
                long result = DurationMath.addSaturated(secondRaw >> 1, other >> 1);
                if (result != 9223372036854759646L) {
                    // A sum that lands on either infinity magnitude is returned as that infinity.
                    if (result != 4611686018427387903L && result != -4611686018427387903L) {
                        if (-4611686018426L <= result && result < 4611686018427L) {
                            int unused = DurationJvm.init;
                            return result * 1000000L << 1;
                        }
                        // Millisecond sums too large for nanoseconds are coerced into plus or
                        // minus 2^62 - 1 before encoding.
                        long coerced = RangeUtils.coerceIn(result, -4611686018427387903L, 4611686018427387903L);
                        return DurationMath.fromMillis(coerced);
                    }
                    return DurationMath.fromMillis(result);
                }
                Assertions.fail("Summing infinite durations of different signs yields an undefined result.");
                return 0L;
            }
        }
        long valueMs = secondRaw >> 1;
        long otherMs = other >> 1;
        // A clear low bit on the first operand means it is in nanoseconds, so the arguments swap
        // to give sumNanos the millisecond count first.
        if (i1 != 1) {
            return sumNanos(otherMs, valueMs);
        }
        return sumNanos(valueMs, otherMs);
    }

    public static int compare(long j1, long j2) {
        // Two raws with the same sign but different unit bits leave a non-negative XOR with its
        // low bit set. They are ordered by unit bit alone, reversed for negatives, because
        // millisecond raws hold larger magnitudes. Every other pair compares as plain longs.
        long xv = j1 ^ j2;
        if (xv >= 0L && ((int) xv & 1) != 0) {
            int r = ((int) j1 & 1) - ((int) j2 & 1);
            return j1 < 0L ? -r : r;
        }
        return CompareUtils.compareLongs(j1, j2);
    }

    /**
     * Writes intPart and, for a nonzero fraction, a dot and the fraction zero-padded to
     * fractionalSize with trailing zeros cut. At three or more digits, or in isoFormat, the cut
     * rounds up to a multiple of three. Example: size 9, fraction 500000 pads to 000500000,
     * endIndex 3, groupEnd 6, giving 000500.
     */
    public static final void appendFraction(StringBuilder sb, int intPart, int fractionalPart,
            int fractionalSize, String unit, boolean isoFormat) {
        sb.append(intPart);
        if (fractionalPart != 0) {
            sb.append('.');

            String fractional = TextUtils2.padStartZeros(fractionalSize, String.valueOf(fractionalPart));
            int length = fractional.length();
            int endIndex = -1;

            // Scans backward for the last nonzero digit; endIndex + 1 is the count of digits worth
            // keeping.
            int i = length - 1;
            if (i >= 0) {
                do {
                    int it = i;
                    i--;
                    if (fractional.charAt(it) != '0') {
                        endIndex = it;
                        break;
                    }
                } while (i >= 0);
            }

            int significantDigits = endIndex + 1;
            if (!isoFormat && significantDigits < 3) {
                sb.append(fractional, 0, significantDigits);
            } else {
                int groupEnd = ((endIndex + 3) / 3) * 3;
                sb.append(fractional, 0, groupEnd);
            }
        }
        sb.append(unit);
    }

    /**
     * Infinite raws map to the Long extremes. Any other raw has its count converted from its own
     * unit, nanoseconds or milliseconds by the low bit, into the requested unit.
     */
    public static final long toUnitValue(long raw, TimeUnit2 unit) {
        if (raw == INFINITE) return Long.MAX_VALUE;
        else if (raw == NEG_INFINITE) return Long.MIN_VALUE;

        long value = raw >> 1;
        TimeUnit2 sourceUnit = ((int) raw & 1) == 0 ? TimeUnit2.NANOSECONDS : TimeUnit2.MILLISECONDS;
        return unit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    @Override
    public final int compareTo(Object obj) {
        Duration thatRaw = (Duration) obj;
        return +compare(this.rawValue, thatRaw.rawValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && this.rawValue == ((Duration) other).rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.rawValue);
    }
}
