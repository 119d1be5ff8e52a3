/*
 * Declares DataConverters, an empty class with no members.
 */
package com.zalnovan.zalnovan.buisness.domain.util

class DataConverters
