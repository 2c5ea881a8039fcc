/*
 * Checks the validation rules of the swatch value types. Each type's validate maps raw text to
 * Success or to an Error holding a string resource id, and create turns text into a value, or null
 * when it is blank. The check helper runs one validate function over several input and
 * expected-result pairs.
 */
package net.pribevia.swatchit.domain

import net.pribevia.swatchit.R
import net.pribevia.swatchit.domain.aggregates.swatch.Count
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeCount
import net.pribevia.swatchit.domain.aggregates.swatch.GaugeSize
import net.pribevia.swatchit.domain.aggregates.swatch.Notes
import net.pribevia.swatchit.domain.aggregates.swatch.Pattern
import net.pribevia.swatchit.domain.aggregates.swatch.Size
import net.pribevia.swatchit.domain.aggregates.swatch.SwatchName
import net.pribevia.swatchit.domain.aggregates.swatch.YarnName
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult.Error
import net.pribevia.swatchit.domain.resultWrappers.ValidationResult.Success
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValueValidationTest {
    /**
     * Puts the input into the assertion message, so a failing case among several pairs names
     * itself.
     */
    private fun check(validate: (String) -> ValidationResult, vararg cases: Pair<String, ValidationResult>) =
        cases.forEach { (input, expected) -> assertEquals("input '$input'", expected, validate(input)) }

    @Test
    fun optionalCountAcceptsBlankAndRejectsNonNumbersZeroAndTooLong() {
        // Count is optional, so blank text passes and spaces around digits are accepted. Nineteen
        // ones already count as too big, although that number still fits in a Long.
        check(Count::validate, "" to Success, " 7 " to Success, "abc" to Error(R.string.invalid_number),
            "0" to Error(R.string.must_be_greater_than_zero), "1".repeat(19) to Error(R.string.number_too_big))
        // create trims the same way validate does: blank text gives null rather than a Count, and
        // " 7 " gives Count(7).
        assertNull(Count.create(" "))
        assertEquals(Count(7), Count.create(" 7 "))
    }

    @Test
    fun gaugeCountIsMandatoryBetweenOneAndNinetyNine() {
        // Unlike Count, empty text is an error here. A decimal is not a valid count, and 99 is the
        // largest accepted value, so 100 fails.
        check(GaugeCount::validate, "" to Error(R.string.mandatory), "2.5" to Error(R.string.invalid_number),
            "0" to Error(R.string.must_be_greater_than_zero), "100" to Error(R.string.max_99), "99" to Success)
    }

    @Test
    fun gaugeSizeIsMandatoryWithOneDecimal() {
        // Sizes allow one decimal place, so 2.25 fails while 2.5 passes. 99.1 goes past the bound
        // of 99, and the text NaN is rejected as not a number.
        check(GaugeSize::validate, " " to Error(R.string.mandatory), "2.25" to Error(R.string.max_1_decimal),
            "x" to Error(R.string.invalid_number), "0" to Error(R.string.must_be_greater_than_zero),
            "99.1" to Error(R.string.max_99), "NaN" to Error(R.string.invalid_number), "2.5" to Success)
        assertEquals(GaugeSize(2.5), GaugeSize.create(" 2.5 "))
    }

    @Test
    fun sizeIsOptionalWithOneDecimalAndLimitedLength() {
        // Size is the optional counterpart of GaugeSize with a length limit. Twenty-two ones are
        // too big, and a doubled decimal point is invalid. 1e400 lies beyond the Double range and
        // counts as an invalid number rather than too big.
        check(Size::validate, "" to Success, "2.55" to Error(R.string.max_1_decimal),
            "1".repeat(22) to Error(R.string.number_too_big), "1..1" to Error(R.string.invalid_number),
            "0" to Error(R.string.must_be_greater_than_zero), "NaN" to Error(R.string.invalid_number),
            "1e400" to Error(R.string.invalid_number), "12.5" to Success)
        assertNull(Size.create(""))
    }

    @Test
    fun textsAreBoundedAndBlankMeansAbsent() {
        // Names allow 50 characters and notes 500, and one more fails. The pattern limit is 150
        // and has its own required_max_150 message.
        check(SwatchName::validate, "a".repeat(50) to Success, "a".repeat(51) to Error(R.string.max_50))
        check(YarnName::validate, "a".repeat(51) to Error(R.string.max_50))
        check(Pattern::validate, "a".repeat(151) to Error(R.string.required_max_150))
        check(Notes::validate, "a".repeat(500) to Success, "a".repeat(501) to Error(R.string.max_500))
        // Blank text makes create return null rather than an empty value, and toString gives back
        // the bare text.
        assertNull(SwatchName.create("  "))
        assertNull(Notes.create(""))
        assertEquals("Socks", SwatchName.create("Socks").toString())
    }
}
