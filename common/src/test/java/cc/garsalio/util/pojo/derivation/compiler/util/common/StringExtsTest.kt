/*
 * Checks that uppercaseFirstChar and lowercaseFirstChar change only the first character, leave an
 * empty string empty, and give the same result under a Turkish default locale.
 */
package cc.garsalio.util.pojo.derivation.compiler.util.common

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class StringExtsTest {

    @Test
    fun uppercaseFirstCharChangesOnlyTheFirstChar() {
        assertEquals("UserName", "userName".uppercaseFirstChar())
        assertEquals("UserName", "UserName".uppercaseFirstChar())
        assertEquals("", "".uppercaseFirstChar())
    }

    @Test
    fun lowercaseFirstCharChangesOnlyTheFirstChar() {
        assertEquals("uSERNAME", "USERNAME".lowercaseFirstChar())
        assertEquals("userName", "userName".lowercaseFirstChar())
        assertEquals("", "".lowercaseFirstChar())
    }

    @Test
    fun namesDoNotDependOnATurkishDefaultLocale() {
        val saved = Locale.getDefault()
        // Turkish case rules map "i" to a dotted capital and "I" to a dotless small letter, so
        // these asserts pass only if the default locale is not used.
        Locale.setDefault(Locale.forLanguageTag("tr"))
        try {
            assertEquals("Id", "id".uppercaseFirstChar())
            assertEquals("iD", "ID".lowercaseFirstChar())
        } finally {
            // The default is JVM-wide, so it is restored even when an assert throws.
            Locale.setDefault(saved)
        }
    }
}
