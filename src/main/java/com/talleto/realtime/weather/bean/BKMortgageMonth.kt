/*
 * Holds four non-null amounts for one month: payment, principal, interest and remaining loan.
 */
package com.talleto.realtime.weather.bean

class BKMortgageMonth(
    var monthlyPayment: Double,
    var principal: Double,
    var interest: Double,
    var remainingLoan: Double
)
