/*
 * Provides String extensions that change the case of only the first character and leave the rest
 * of the string unchanged.
 */
package cc.garsalio.util.pojo.derivation.compiler.util.common

import java.util.Locale

/**
 * 将字符串首字母大写
 */
fun String.uppercaseFirstChar(): String {
    // Empty strings and strings that already start with an uppercase letter are returned
    // unchanged; for example, "name" becomes "N" + "ame" = "Name".
    return if (this.isNotEmpty() && !this[0].isUpperCase()) {
        this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)
    } else {
        this
    }
}

/**
 * 将字符串首字母小写
 */
fun String.lowercaseFirstChar(): String {
    return if (this.isNotEmpty() && !this[0].isLowerCase()) {
        // Locale.ROOT keeps the result independent of the device's default locale.
        this.substring(0, 1).lowercase(Locale.ROOT) + this.substring(1)
    } else {
        this
    }
}
