/*
 * Holds the settings for a calendar view as public fields with defaults: dates stored as int
 * arrays, flags for what to show, text colors and sizes, a background drawable id, a map of
 * special-date descriptions and a choose type. Every field also has a getter and a setter. Nothing
 * here checks or copies values; getters return the stored arrays, list and map themselves, so
 * changes a caller makes to them show up in the config.
 */
package app.calendar.model;

import android.graphics.Color;

import com.dorvonix.ui.R;

import java.util.List;
import java.util.Map;

public class CalendarConfig {
    /**
     * Null until set; no default date is filled in.
     */
    public int[] startDate;

    public int[] singleDate;
    /**
     * Null by default, unlike the boolean and color fields.
     */
    public List<int[]> multiDates;

    /**
     * The two bounds of the disabled range are stored separately and are not compared with each
     * other here.
     */
    public int[] disableStartDate;
    public int[] disableEndDate;

    //允许显示前一个月或后一个月
    public boolean showLastNext=true;

    //字体显示
    public boolean showLunar=true;
    /**
     * All display flags default to true, so a new config shows holidays and terms unless they are
     * turned off.
     */
    public boolean showHoliday=true;
    public boolean showTerm=true;

    //可多选日期
    public boolean switchChoose=true;

    /**
     * 特殊日期描述
     */
    public Map<String, String> specifyMap;

    //字体颜色
    public int colorSolar= Color.parseColor("#333333");
    /**
     * Color.parseColor runs for each new instance when it is built; the stored values are packed
     * color ints, which the color setters also expect.
     */
    public int colorLunar=Color.parseColor("#333333");
    public int colorHoliday=Color.parseColor("#C49358");
    public int colorTerm=Color.parseColor("#BE4943");
    /**
     * Color.WHITE is already a color int, so it needs no parsing.
     */
    public int colorChoose=Color.WHITE;

    //字体大小
    public int sizeSolar=24;
    public int sizeLunar=12;

    //背景资源id
    public int dayBg= R.drawable.shape_calendar_other;

    //选择类型
    public int chooseType=0;

    public int[] getStartDate() {
        return startDate;
    }

    /**
     * Stores the caller's array itself, so later edits to that array change this config.
     */
    public void setStartDate(int[] startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(int[] endDate) {
    }

    public int[] getSingleDate() {
        return singleDate;
    }

    public void setSingleDate(int[] singleDate) {
        this.singleDate = singleDate;
    }

    public List<int[]> getMultiDates() {
        return multiDates;
    }

    public int[] getDisableStartDate() {
        return disableStartDate;
    }

    public void setDisableStartDate(int[] disableStartDate) {
        this.disableStartDate = disableStartDate;
    }

    public int[] getDisableEndDate() {
        return disableEndDate;
    }

    public void setDisableEndDate(int[] disableEndDate) {
        this.disableEndDate = disableEndDate;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setMultiDates(List<int[]> multiDates) {
        this.multiDates = multiDates;
    }

    public boolean isShowLastNext() {
        return showLastNext;
    }

    public void setShowLastNext(boolean showLastNext) {
        this.showLastNext = showLastNext;
    }

    public boolean isShowLunar() {
        return showLunar;
    }

    public void setShowLunar(boolean showLunar) {
        this.showLunar = showLunar;
    }

    public boolean isShowHoliday() {
        return showHoliday;
    }

    public void setShowHoliday(boolean showHoliday) {
        this.showHoliday = showHoliday;
    }

    public boolean isShowTerm() {
        return showTerm;
    }

    public void setShowTerm(boolean showTerm) {
        this.showTerm = showTerm;
    }

    public boolean isSwitchChoose() {
        return switchChoose;
    }

    public void setSwitchChoose(boolean switchChoose) {
        this.switchChoose = switchChoose;
    }

    public int getColorSolar() {
        return colorSolar;
    }

    public void setColorSolar(int colorSolar) {
        this.colorSolar = colorSolar;
    }

    public int getColorLunar() {
        return colorLunar;
    }

    public void setColorLunar(int colorLunar) {
        this.colorLunar = colorLunar;
    }

    public int getColorHoliday() {
        return colorHoliday;
    }

    public void setColorHoliday(int colorHoliday) {
        this.colorHoliday = colorHoliday;
    }

    public void setColorTerm(int colorTerm) {
        this.colorTerm = colorTerm;
    }

    public int getColorTerm() {
        return colorTerm;
    }

    public int getColorChoose() {
        return colorChoose;
    }

    public void setColorChoose(int colorChoose) {
        this.colorChoose = colorChoose;
    }

    public int getSizeSolar() {
        return sizeSolar;
    }

    public void setSizeSolar(int sizeSolar) {
        this.sizeSolar = sizeSolar;
    }

    public int getSizeLunar() {
        return sizeLunar;
    }

    public void setSizeLunar(int sizeLunar) {
        this.sizeLunar = sizeLunar;
    }

    public int getDayBg() {
        return dayBg;
    }

    /**
     * Takes an int drawable id in the same form as the default.
     */
    public void setDayBg(int dayBg) {
        this.dayBg = dayBg;
    }

    public Map<String, String> getSpecifyMap() {
        return specifyMap;
    }

    /**
     * Keeps the caller's map itself; null is accepted and stored.
     */
    public void setSpecifyMap(Map<String, String> specifyMap) {
        this.specifyMap = specifyMap;
    }

    public int getChooseType() {
        return chooseType;
    }

    /**
     * Any int is accepted; no range is checked here.
     */
    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }
}
