/*
 * Holds one month's figures as non-null doubles: payment, principal, interest and remaining loan.
 */
package com.dorvonix.ui.bean

class ZSMortgageMonth(var monthlyPayment: Double,
                       var principal: Double,
                       var interest: Double,
                       var remainingLoan: Double){
}
