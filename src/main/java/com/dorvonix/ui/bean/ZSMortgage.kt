/*
 * Holds mortgage inputs as nullable strings that default to null, so any numeric use requires
 * parsing.
 */
package com.dorvonix.ui.bean

class ZSMortgage(var way: String? = null,
                  var busAmount: String? = null,
                  var busRate: String? = null,
                  var fundAmount: String? = null,
                  var fundRate: String? = null,
                  var year: String? = null){
}
