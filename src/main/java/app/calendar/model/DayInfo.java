/*
 * Holds the data of one calendar day: the Gregorian date as an int array, lunar text, solar and
 * lunar holiday names, a solar term and an int type, each with a plain getter and setter.
 */
package app.calendar.model;

public class DayInfo {
    public int[] solarDate; //公历年月日
    public String[] lunar; //农历
    public String solarHoliday;  //节日
    public String lunarHoliday;//农历节日
    public int type;
    public String term; //节气


    public int[] getSolarDate() {
        return solarDate;
    }

    /**
     * Builds a new three-element array ordered year, month, day, so getSolarDate()[0] is the year;
     * the parts are not checked.
     */
    public void setSolarDate(int gregorianYear, int gregorianMonth, int day) {
        this.solarDate = new int[]{gregorianYear, gregorianMonth, day};
    }

    public String[] getLunar() {
        return lunar;
    }

    public void setLunar(String[] lunar) {
        this.lunar = lunar;
    }

    public String getSolarHoliday() {
        return solarHoliday;
    }

    public void setSolarHoliday(String solarHoliday) {
        this.solarHoliday = solarHoliday;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public void setLunarHoliday(String lunarHoliday) {
        this.lunarHoliday = lunarHoliday;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
