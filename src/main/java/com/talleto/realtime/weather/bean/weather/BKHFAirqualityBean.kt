package com.talleto.realtime.weather.bean.weather

class BKHFAirqualityBean {
    var CarbonMonoxide = 0
    var ParticulateMatter2_5 = 0
    var NitrogenMonoxide: Any? = null
    var EpochDate = 0
    var Lead: Any? = null
    var Ozone = 0
    var Index = 0
    var ParticulateMatter10 = 0
    /**
     * SulfurDioxide is an Int defaulting to 0 here, but Any? in BKHFAirquality1dayBean.
     */
    var SulfurDioxide = 0
    var Date: String? = null
    var NitrogenDioxide = 0
    var Source: String? = null
    /**
     * toString labels the class HFAirqualityBean, without the BK prefix.
     */
    override fun toString(): String {
        return "HFAirqualityBean(CarbonMonoxide=$CarbonMonoxide, ParticulateMatter2_5=$ParticulateMatter2_5, NitrogenMonoxide=$NitrogenMonoxide, EpochDate=$EpochDate, Lead=$Lead, Ozone=$Ozone, Index=$Index, ParticulateMatter10=$ParticulateMatter10, SulfurDioxide=$SulfurDioxide, Date=$Date, NitrogenDioxide=$NitrogenDioxide, Source=$Source)"
    }


}
