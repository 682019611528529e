package lib.almanac.core;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The lunar date and the almanac (黄历) of one moment, as the calendar, almanac and lucky-day screens
 * read them. The astronomy and the almanac tables are those of cn.6tail:lunar.
 */
public class LunarCalendar {
    private final Lunar lunar;

    private LunarCalendar(Lunar lunar) {
        this.lunar = lunar;
    }

    /** The date is read on the device's clock (the library's own fromDate reads it as China time). */
    public static LunarCalendar fromDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new LunarCalendar(Solar.fromYmdHms(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND)).getLunar());
    }

    /** Lunar year number (2024 for 甲辰), month ("正", "闰四") and day ("初一"). */
    public int getLunarYear() { return lunar.getYear(); }
    public String getLunarMonth() { return lunar.getMonthInChinese(); }
    public String getLunarDay() { return lunar.getDayInChinese(); }

    public String getGanzhiYear() { return lunar.getYearInGanZhi(); }
    public String getGanzhiMonth() { return lunar.getMonthInGanZhi(); }
    public String getGanzhiDay() { return lunar.getDayInGanZhi(); }
    public String getZodiac() { return lunar.getYearShengXiao(); }

    /** 0 = Sunday .. 6 = Saturday, and its name 日, 一 .. 六. */
    public int getWeekDay() { return lunar.getWeek(); }
    public String getWeekName() { return lunar.getWeekInChinese(); }

    public List<String> getDayYi() { return lunar.getDayYi(); }
    public List<String> getDayJi() { return lunar.getDayJi(); }
    /** 纳音五行 of the day. */
    public String getWuXing() { return lunar.getDayNaYin(); }
    /** "(戊戌)狗" and the 煞 direction. */
    public String getChong() { return lunar.getDayChongDesc(); }
    public String getSha() { return lunar.getDaySha(); }
    /** 值神 (青龙, 明堂 …) and 建除十二值星 (建, 除, 满 …). */
    public String getZhiShen() { return lunar.getDayTianShen(); }
    public String getJianChu() { return lunar.getZhiXing(); }
    /** 星宿: name (角), its element and beast (木蛟), and 吉/凶. */
    public String getXingXiu() { return lunar.getXiu(); }
    public String getXingXiuAnimal() { return lunar.getZheng() + lunar.getAnimal(); }
    public String getXingXiuLuck() { return lunar.getXiuLuck(); }
    public String getPengZuGan() { return lunar.getPengZuGan(); }
    public String getPengZuZhi() { return lunar.getPengZuZhi(); }
    public List<String> getJiShenYiQu() { return lunar.getDayJiShen(); }
    public List<String> getXiongShenYiJi() { return lunar.getDayXiongSha(); }
    public String getJinRiTaiShen() { return lunar.getDayPositionTai(); }

    /** The two-hour period (时辰) of the moment: its stem, its branch (子 .. 亥) and 吉/凶. */
    public String getHourGanZhi() { return lunar.getTimeGan(); }
    public String getHourZhi() { return lunar.getTimeZhi(); }
    public String getHourZodiac() { return lunar.getTimeTianShenLuck(); }
    /** The period's 冲: zodiac animal, stem and branch; its 煞 direction. */
    public String getTimeChong() { return lunar.getTimeChongShengXiao(); }
    public String getChongGan() { return lunar.getTimeChongGan(); }
    public String getChongZhi() { return lunar.getTimeChong(); }
    public String getTimeSha() { return lunar.getTimeSha(); }
    /** Directions of the 财, 喜, 福 and 阳贵 gods in the period. */
    public String getCaiShen() { return lunar.getTimePositionCaiDesc(); }
    public String getXiShen() { return lunar.getTimePositionXiDesc(); }
    public String getFuShen() { return lunar.getTimePositionFuDesc(); }
    public String getYangGui() { return lunar.getTimePositionYangGuiDesc(); }
    public List<String> getTimeYi() { return lunar.getTimeYi(); }
    public List<String> getTimeJi() { return lunar.getTimeJi(); }
}
