// Stand-in for EasyValidation's Kotlin string extensions, which no registry serves here: only the
// two rules the app calls, each returning whether it holds and calling onFail with a message when
// it does not.
package com.wajahatkarim3.easyvalidation.core.view_ktx

/** True when this string has at least [length] characters; otherwise calls [onFail] and returns false. */
fun String.minLength(length: Int, onFail: (String) -> Unit = {}): Boolean {
    val valid = this.length >= length
    if (!valid) onFail("Length should be at least $length characters")
    return valid
}

/** True when this string is not empty; otherwise calls [onFail] and returns false. */
fun String.nonEmpty(onFail: (String) -> Unit = {}): Boolean {
    val valid = this.isNotEmpty()
    if (!valid) onFail("Can't be empty")
    return valid
}
