package app.resources

import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceIdsTest {

    /** Attribute arrays are handed to obtainStyledAttributes, which needs them in ascending order. */
    @Test
    fun everyIdArrayIsSortedAndHoldsAttributeIds() {
        val arrays = ResourceIds::class.java.fields.filter { it.type == IntArray::class.java }
        // This guards against the loop passing when reflection finds no arrays at all.
        assertTrue(arrays.size > 100)
        for (field in arrays) {
            val ids = field.get(null) as IntArray
            assertTrue(field.name, ids.toList() == ids.sorted())
            // The id shifted right by 16 bits must be 0x7f03 or 0x0101; for example, 0x7f030012
            // gives 0x7f03.
            assertTrue(field.name, ids.all { it ushr 16 == 0x7f03 || it ushr 16 == 0x0101 })
        }
    }
}
