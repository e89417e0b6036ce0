package com.app.common.data

/**
 * A loaded value, or the message that tells why there is none.
 */
class Resource<T>(val data: T?, val message: String?)
