/*
 * Exception subclass carrying only an optional message.
 */
package com.tencent.radio.keytransfer

class VKeyExpireException : Exception {
    constructor() : super()
    constructor(msg: String) : super(msg)
}
