package com.talleto.realtime.weather.bean.weather

class BKHFAirquality1dayBean {
    var CarbonMonoxide = 0
    var ParticulateMatter2_5 = 0
    /**
     * Any? fields stay null when unset, while Int fields default to 0, so a zero reading and an
     * absent one read alike.
     */
    var NitrogenMonoxide: Any? = null
    var EpochDate = 0
    var Lead: Any? = null
    var Ozone = 0
    var Index = 0
    var ParticulateMatter10 = 0
    var SulfurDioxide: Any? = null
    var Date: String? = null
    var NitrogenDioxide = 0
    var Source: String? = null
    override fun toString(): String {
        return "HFAirquality1dayBean(CarbonMonoxide=$CarbonMonoxide, ParticulateMatter2_5=$ParticulateMatter2_5, NitrogenMonoxide=$NitrogenMonoxide, EpochDate=$EpochDate, Lead=$Lead, Ozone=$Ozone, Index=$Index, ParticulateMatter10=$ParticulateMatter10, SulfurDioxide=$SulfurDioxide, Date=$Date, NitrogenDioxide=$NitrogenDioxide, Source=$Source)"
    }


}
