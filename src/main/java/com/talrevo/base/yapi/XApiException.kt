/*
 * Unchecked exception carrying a numeric API error code together with its message.
 */
package com.talrevo.base.yapi

class XApiException : RuntimeException {

    var code:Int
    override var message:String


    constructor(code:Int,message:String) : super(){
        this.code =code
        this.message =message
    }

}
