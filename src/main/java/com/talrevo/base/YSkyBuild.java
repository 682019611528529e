/*
 * Exposes a process-wide set of getters for the program's setup and remote switches and settings.
 * Package, environment, channel and desktop-countdown values are passed straight to the YConfig
 * singleton, and startup and the user id are handed to YSkyHepler. Nearly every other getter calls
 * YSkyHepler.invoke with a fixed numeric key, checks the runtime type of the answer, logs it
 * through YLogUtils and returns it. When the answer is missing or has another type, each getter
 * returns its own fallback. The fallback is sometimes a constant and sometimes decoded from a
 * literal that is chosen by isAppPay. getChannelState alone also reads and writes persisted MMKV
 * values, so its answer can stay the same across calls.
 */
package com.talrevo.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevo.base.data.YConfig;
import com.talrevo.base.ext.XCallback;
import com.talrevo.base.ext.XextKt;
import com.talrevo.base.mode.LastClickValidTimeBean;
import com.talrevo.base.mode.LuckTypeId;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.mode.YConfigs;
import com.talrevo.base.mode.YPriceBean;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talrevo.base.yuts.YLogUtils;
import com.talrevo.base.yuts.YMmkvUtils;

import java.util.List;

import org.json.JSONException;

public final class YSkyBuild {

    /**
     * Holder for the single instance. The JVM creates mSington only when getInstance first touches
     * this class, and class initialization runs once, so concurrent first calls still share one
     * instance.
     */
    public static class SingletonHolder {
        private static final YSkyBuild mSington = new YSkyBuild();

        private SingletonHolder() {
        }
    }

    /**
     * Every caller gets the same object, and the class keeps no state of its own, so any getter
     * may be called from anywhere once YSkyHepler.init has run.
     */
    public static YSkyBuild getInstance() {
        return SingletonHolder.mSington;
    }

    private YSkyBuild() {

    }

    /**
     * Nothing is cached here: each call reads whatever YConfig holds at that moment, so changes
     * made through YConfig are visible at once.
     */
    public String getPkg(){
        return YConfig.getInstance().getPackage();
    }

    public Integer getEnv(){
        return YConfig.getInstance().getEnv();
    }

    public String getCnl(){
        return YConfig.getInstance().getChannel();
    }

    /**
     * Reads the flag that setDesktopFinshCountdown writes, and returns it boxed exactly as YConfig
     * stores it.
     */
    public Boolean isDesktopFinshCountdown(){
        return YConfig.getInstance().isDesktopFinshCountdown();
    }

    /**
     * @param config  配置类
     */
    public void init(YConfigs config, XCallback callback) {
        // Only delegates; the config object and callback go unchanged to YSkyHepler.init.
        YSkyHepler.init(config, callback);
    }

    /**
     * 获取当前用户的userId
     *
     * @return 获取当前用户的userId
     */
    public String getUserId() {
        // The id is read from YSky, while setUserId writes through YSkyHepler, so the two are
        // consistent only if the helper stores the id where YSky reads it.
        return YSky.getUserId();
    }

    /**
     * 设置登录或用户信息之后对应的userId
     *
     * @param userId 当前用户的userId
     */
    public void setUserId(String userId) throws JSONException {
        // Any JSONException thrown by the helper goes straight to the caller; nothing is caught
        // here.
        YSkyHepler.setUserId(userId);
    }

    public void setDesktopFinshCountdown(Boolean Finsh) {
        YConfig.getInstance().setDesktopFinshCountdown(Finsh);
    }

    /**
     * Never returns null: a missing position detail becomes a YBean of type LuckTypeId.OTHER with
     * value "0", so callers can use the result without a null check.
     */
    public YBean getYPositionDetailBean(String apName) {
        YBean b = YSkyHepler.getYPositionDetailBean(apName);
        if (b == null) {
            return new YBean(LuckTypeId.OTHER, "0");
        } else {
            return b;
        }
    }

    /**
     * Several list and int getters below call this method inside their fallback, so one failed
     * lookup there costs a second helper invoke and an extra log line.
     */
    public boolean isAppPay() {
        Object result = YSkyHepler.invoke(3);
        if ((result != null) && (result instanceof Boolean)) {
            boolean isPay = (boolean) result;
            YLogUtils.e("isAppPay:" + isPay);
            return isPay;
        }
        return false;
    }

    public boolean isYTagDeviceMag() {
        // Like isAppPay, this falls back to plain false rather than to a computed value.
        Object result = YSkyHepler.invoke(42);
        if ((result != null) && (result instanceof Boolean)) {
            boolean Y_TAG_DEVICE_MAG = (boolean) result;
            YLogUtils.e("isYTagDeviceMag:" + Y_TAG_DEVICE_MAG);
            return Y_TAG_DEVICE_MAG;
        }
        return false;
    }

    /**
     * List getters check only that the answer is a List, cast it to List<Integer>, and log it as
     * JSON built with a new Gson each time.
     */
    public List<Integer> getYLightTime() {
        Object result = YSkyHepler.invoke(5);
        if ((result != null) && (result instanceof List)) {
            List<Integer> light_time = (List<Integer>) result;
            YLogUtils.e("getYLightTime:" + new Gson().toJson(light_time));
            return light_time;
        }

        // Fallback path: isAppPay picks one of two encoded literals, XextKt.decode turns it into
        // text, and XextKt.getList builds the list from it, so the default can differ between the
        // two isAppPay states.
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public List<Integer> getYLightLoops() {
        Object result = YSkyHepler.invoke(6);
        if ((result != null) && (result instanceof List)) {
            List<Integer> light_loops = (List<Integer>) result;
            YLogUtils.e("getYLightLoops:" + new Gson().toJson(light_loops));
            return light_loops;
        }
        // Same fallback shape as getYLightTime, so both defaults follow the current isAppPay
        // answer.
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public int getYLightInterTime() {
        Object result = YSkyHepler.invoke(7);
        // Only a boxed Integer is accepted; a Long or String from the helper falls through to the
        // fallback below.
        if ((result != null) && (result instanceof Integer)) {
            int light_inter_time = (int) result;
            YLogUtils.e("getYLightInterTime:" + light_inter_time);
            return light_inter_time;
        }
        // The decoded text is parsed with Integer.valueOf, so it must be a decimal integer or a
        // NumberFormatException reaches the caller. The boxed result is then unboxed to int.
        return Integer.valueOf(XextKt.decode(""));
    }

    public boolean getYLightSwitch() {
        Object result = YSkyHepler.invoke(8);
        // Boolean getters take the helper value when it is a Boolean and otherwise return a fixed
        // result of a string comparison that does not depend on the helper.
        if ((result != null) && (result instanceof Boolean)) {
            Boolean light_switch = (Boolean) result;
            YLogUtils.e("getYLightSwitch:" + light_switch);
            return light_switch;
        }
        return "".equals("");
    }

    public boolean getYHS() {
        // Key 9, with the same fallback as getYLightSwitch.
        Object result = YSkyHepler.invoke(9);
        if ((result != null) && (result instanceof Boolean)) {
            Boolean home_switch = (Boolean) result;
            YLogUtils.e("getYHS:" + home_switch);
            return home_switch;
        }
        return "".equals("");
    }

    public int getYHInterTime() {
        // Key 10. The fallback ignores isAppPay, unlike getYCInterTime.
        Object result = YSkyHepler.invoke(10);
        if ((result != null) && (result instanceof Integer)) {
            int home_inter_time = (int) result;
            YLogUtils.e("getYHInterTime:" + home_inter_time);
            return home_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public int getYHDelayTime() {
        // Key 11, with the same parse-based fallback as getYHInterTime.
        Object result = YSkyHepler.invoke(11);
        if ((result != null) && (result instanceof Integer)) {
            int home_delay_time = (int) result;
            YLogUtils.e("getYHDelayTime:" + home_delay_time);
            return home_delay_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public List<Integer> getYHRules() {
        Object result = YSkyHepler.invoke(12);
        if ((result != null) && (result instanceof List)) {
            List<Integer> home_rules = (List<Integer>) result;
            YLogUtils.e("getYHRules:" + new Gson().toJson(home_rules));
            return home_rules;
        }
        // Fallback depends on isAppPay, as in the light getters.
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public boolean getYCS() {
        Object result = YSkyHepler.invoke(13);
        if ((result != null) && (result instanceof Boolean)) {
            Boolean jlxkc_switch = (Boolean) result;
            YLogUtils.e("getYCS:" + jlxkc_switch);
            return jlxkc_switch;
        }
        return "".equals("");
    }

    public int getYCInterTime() {
        Object result = YSkyHepler.invoke(14);
        // Integer check as in the other int getters, but the fallback below differs.
        if ((result != null) && (result instanceof Integer)) {
            int jlxkc_inter_time = (int) result;
            YLogUtils.e("getYCInterTime:" + jlxkc_inter_time);
            return jlxkc_inter_time;
        }
        // Unlike getYHInterTime, the decoded literal here is chosen by isAppPay, so the default
        // interval can change when the pay state changes.
        return Integer.valueOf(XextKt.decode(!isAppPay() ? "" : ""));
    }

    /**
     * Keys 15 and 16 give the on and off lists for this group, and each has its own
     * isAppPay-dependent fallback.
     */
    public List<Integer> getYCOn() {
        Object result = YSkyHepler.invoke(15);
        if ((result != null) && (result instanceof List)) {
            List<Integer> jlxkc_on_rules = (List<Integer>) result;
            YLogUtils.e("getYCOn:" + new Gson().toJson(jlxkc_on_rules));
            return jlxkc_on_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public List<Integer> getYCOff() {
        Object result = YSkyHepler.invoke(16);
        if ((result != null) && (result instanceof List)) {
            List<Integer> jlxkc_off_rules = (List<Integer>) result;
            YLogUtils.e("getYCOff:" + new Gson().toJson(jlxkc_off_rules));
            return jlxkc_off_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public boolean getYWS() {
        // Keys 17 to 20 follow the same switch, interval, on-list and off-list layout as keys 13
        // to 16.
        Object result = YSkyHepler.invoke(17);
        if ((result != null) && (result instanceof Boolean)) {
            Boolean wifi_switch = (Boolean) result;
            YLogUtils.e("getYWS:" + wifi_switch);
            return wifi_switch;
        }
        return "".equals("");
    }

    public int getYWInterTime() {
        Object result = YSkyHepler.invoke(18);
        if ((result != null) && (result instanceof Integer)) {
            int wifi_inter_time = (int) result;
            YLogUtils.e("getYWInterTime:" + wifi_inter_time);
            return wifi_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public List<Integer> getYWOn() {
        Object result = YSkyHepler.invoke(19);
        if ((result != null) && (result instanceof List)) {
            List<Integer> wifi_on_rules = (List<Integer>) result;
            YLogUtils.e("getYWOn:" + new Gson().toJson(wifi_on_rules));
            return wifi_on_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public List<Integer> getYWOff() {
        Object result = YSkyHepler.invoke(20);
        if ((result != null) && (result instanceof List)) {
            List<Integer> wifi_off_rules = (List<Integer>) result;
            YLogUtils.e("getYWOff:" + new Gson().toJson(wifi_off_rules));
            return wifi_off_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public boolean getYIS() {
        // Keys 21 to 24 repeat that four-getter layout once more.
        Object result = YSkyHepler.invoke(21);
        if ((result != null) && (result instanceof Boolean)) {
            boolean install_switch = (boolean) result;
            YLogUtils.e("getYIS:" + install_switch);
            return install_switch;
        }
        return "".equals("");
    }

    public int getYIInterTime() {
        Object result = YSkyHepler.invoke(22);
        if ((result != null) && (result instanceof Integer)) {
            int install_inter_time = (int) result;
            YLogUtils.e("getYIInterTime:" + install_inter_time);
            return install_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public List<Integer> getYIOn() {
        Object result = YSkyHepler.invoke(23);
        if ((result != null) && (result instanceof List)) {
            List<Integer> install_on_rules = (List<Integer>) result;
            YLogUtils.e("getYIOn:" + new Gson().toJson(install_on_rules));
            return install_on_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public List<Integer> getYIOff() {
        Object result = YSkyHepler.invoke(24);
        if ((result != null) && (result instanceof List)) {
            List<Integer> install_off_rules = (List<Integer>) result;
            YLogUtils.e("getYIOff:" + new Gson().toJson(install_off_rules));
            return install_off_rules;
        }
        return XextKt.getList(null, XextKt.decode(!isAppPay() ? "" : ""));
    }

    public boolean getYWPS() {
        Object result = YSkyHepler.invoke(25);
        if ((result != null) && (result instanceof Boolean)) {
            boolean wall_switch = (boolean) result;
            YLogUtils.e("getYWPS:" + wall_switch);
            return wall_switch;
        }
        return "".equals("");
    }

    public int getYWPInterTime() {
        // Key 26. Its fallback uses isAppPay, while getYDTInterTime and getYFWInterTime below
        // decode a single literal.
        Object result = YSkyHepler.invoke(26);
        if ((result != null) && (result instanceof Integer)) {
            int paper_inter_time = (int) result;
            YLogUtils.e("getYWPInterTime:" + paper_inter_time);
            return paper_inter_time;
        }
        return Integer.valueOf(XextKt.decode(!isAppPay() ? "" : ""));
    }

    public int getYDTInterTime() {
        Object result = YSkyHepler.invoke(27);
        if ((result != null) && (result instanceof Integer)) {
            int destop_inter_time = (int) result;
            YLogUtils.e("getYDTInterTime:" + destop_inter_time);
            return destop_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public int getYFWInterTime() {
        Object result = YSkyHepler.invoke(28);
        if ((result != null) && (result instanceof Integer)) {
            int float_inter_time = (int) result;
            YLogUtils.e("getYFWInterTime:" + float_inter_time);
            return float_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public boolean getYIHS() {
        Object result = YSkyHepler.invoke(29);
        if ((result != null) && (result instanceof Boolean)) {
            boolean icon_switch = (boolean) result;
            YLogUtils.e("getYIHS:" + icon_switch);
            return icon_switch;
        }
        return "".equals("");
    }

    public int getYTOTimeout() {
        // Key 30, with the same unchecked-parse fallback as the other int getters.
        Object result = YSkyHepler.invoke(30);
        if ((result != null) && (result instanceof Integer)) {
            int timeout_time = (int) result;
            YLogUtils.e("getYTOTimeout:" + timeout_time);
            return timeout_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public int getYDMInterTime() {
        Object result = YSkyHepler.invoke(31);
        if ((result != null) && (result instanceof Integer)) {
            int device_manager_inter_time = (int) result;
            YLogUtils.e("getYDMInterTime:" + device_manager_inter_time);
            return device_manager_inter_time;
        }
        return Integer.valueOf(XextKt.decode(""));
    }

    public int getYRPInterTime() {
        Object result = YSkyHepler.invoke(32);
        if ((result != null) && (result instanceof Integer)) {
            int register_inter_time = (int) result;
            YLogUtils.e("getYRPInterTime:" + register_inter_time);
            return register_inter_time;
        }
        // Another interval whose default depends on isAppPay.
        return Integer.valueOf(XextKt.decode(!isAppPay() ? "" : ""));
    }

    public boolean getYWPSS() {
        Object result = YSkyHepler.invoke(33);
        if ((result != null) && (result instanceof Boolean)) {
            boolean wall_sum_switch = (boolean) result;
            YLogUtils.e("getYWPSS:" + wall_sum_switch);
            return wall_sum_switch;
        }
        return "".equals("");
    }

    public boolean getYIsShow() {
        Object result = YSkyHepler.invoke(34);
        if ((result != null) && (result instanceof Boolean)) {
            boolean is_show = (boolean) result;
            YLogUtils.e("getYIsShow:" + is_show);
            return is_show;
        }
        return "".equals("");
    }

    /**
     * Decides whether this install counts as long channel. Once true has been persisted, every
     * later call returns true without asking the helper.
     */
    public boolean getChannelState() {
        LogUtils.e("getChannelState:STATE_CHANAEL_LONG=" + YMmkvUtils.getBoolean("state_channel_long", false));
        // Stored value read again after the log line. Its absence counts as false, so the helper
        // is consulted.
        if (YMmkvUtils.getBoolean("state_channel_long", false)) {//默认长渠道
            return true;
        }
        // Key 63 is asked only when no true value is persisted.
        Object result = YSkyHepler.invoke(63);
        if ((result != null) && (result instanceof Boolean)) {
            boolean is_show = (boolean) result;
            YLogUtils.e("Y_CHANNEL:" + is_show);
            // A false answer can still become true if the stored registration time falls inside a
            // stored click window.
            if (!is_show) {//0 短渠道
                // The window check runs only when a lastClickValidTime JSON string is stored;
                // otherwise the false answer is persisted and returned below.
                if (!StringUtils.isEmpty(YMmkvUtils.getString("lastClickValidTime"))) {
                    try {
                        // The registration time is stored as text and defaults to "0". Text that
                        // is not a number throws, and the catch below skips the rest of the check.
                        long registTime = Long.parseLong(YMmkvUtils.getString("register_fid_time", "0"));
                        // A registration time of 0 returns false at once, and this early return
                        // does not persist anything.
                        if (registTime == 0) {
                            return false;
                        }
                        // The stored text is parsed as a JSON array into LastClickValidTimeBean
                        // objects; malformed JSON is also swallowed by the catch.
                        List<LastClickValidTimeBean> timeBeanList = new Gson().fromJson(YMmkvUtils.getString("lastClickValidTime"), new TypeToken<List<LastClickValidTimeBean>>() {
                        }.getType());
                        if (timeBeanList != null && timeBeanList.size() > 0) {
                            for (LastClickValidTimeBean lastClickValidTimeBean : timeBeanList) {
                                // Both bounds are strict. With start 1000 and end 2000, a time of
                                // 1500 matches, but 1000 or 2000 does not. A match returns true
                                // without persisting it, so the check runs again on the next call.
                                if (registTime > lastClickValidTimeBean.getStartTime() && registTime < lastClickValidTimeBean.getEndTime()) {
                                    return true;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            YMmkvUtils.set("state_channel_long", is_show);
            LogUtils.e("getChannelState:return=" + is_show);
            return is_show;
        }
        // If the helper gives no Boolean, false is returned and nothing is stored.
        LogUtils.e("getChannelState:return=false");
        return false;
    }

    public boolean isYProtocoStatus() {
        Object result = YSkyHepler.invoke(35);
        if ((result != null) && (result instanceof Boolean)) {
            boolean is_protocol = (boolean) result;
            YLogUtils.e("isYProtocoStatus:" + is_protocol);
            return is_protocol;
        }
        return "".equals("");
    }

    public boolean getYAS() {
        Object result = YSkyHepler.invoke(36);
        if ((result != null) && (result instanceof Boolean)) {
            boolean all_switch = (boolean) result;
            YLogUtils.e("getYAS:" + all_switch);
            return all_switch;
        }
        return "".equals("");
    }

    public boolean getYDS() {
        Object result = YSkyHepler.invoke(37);
        if ((result != null) && (result instanceof Boolean)) {
            boolean down_switch = (boolean) result;
            YLogUtils.e("getYDS:" + down_switch);
            return down_switch;
        }
        return "".equals("");
    }

    /**
     * Tag, marker, key-success and vip getters default to plain false instead of the
     * string-comparison fallback.
     */
    public boolean isYTagApp() {
        Object result = YSkyHepler.invoke(38);
        if ((result != null) && (result instanceof Boolean)) {
            boolean tag_app = (boolean) result;
            YLogUtils.e("isYTagApp:" + tag_app);
            return tag_app;
        }
        return false;
    }

    public boolean isYTagDesktop() {
        Object result = YSkyHepler.invoke(39);
        if ((result != null) && (result instanceof Boolean)) {
            boolean tag_destop = (boolean) result;
            YLogUtils.e("isYTagDesktop:" + tag_destop);
            return tag_destop;
        }
        return false;
    }

    public boolean isYPayChannelNative() {
        Object result = YSkyHepler.invoke(44);
        if ((result != null) && (result instanceof Boolean)) {
            boolean pay_channel = (boolean) result;
            YLogUtils.e("isYPayChannelNative:" + pay_channel);
            return pay_channel;
        }
        return "".equals("");
    }

    /**
     * String getters return an empty string, never null, when the helper gives no String.
     */
    public String getYInAppDownLoaPath() {
        Object result = YSkyHepler.invoke(45);
        if ((result != null) && (result instanceof String)) {
            String app_downloa = (String) result;
            YLogUtils.e("getYInAppDownLoaPath:" + app_downloa);
            return app_downloa;
        }
        return "";
    }

    public boolean isYMarker() {
        Object result = YSkyHepler.invoke(46);
        if ((result != null) && (result instanceof Boolean)) {
            boolean is_marker = (boolean) result;
            YLogUtils.e("isYMarker:" + is_marker);
            return is_marker;
        }
        return false;
    }

    /**
     * Returns null when the helper gives no YPriceBean, so callers must check before use.
     */
    public YPriceBean getYKeyBehaviors() {
        Object result = YSkyHepler.invoke(47);
        if ((result != null) && (result instanceof YPriceBean)) {
            YPriceBean priceBean = (YPriceBean) result;
            YLogUtils.e("getYKeyBehaviors:" + new Gson().toJson(priceBean));
            return priceBean;
        }
        return null;
    }

    /**
     * Same shape as getYKeyBehaviors but uses key 55; the log label is the same.
     */
    public YPriceBean getYKeyTtArou() {
        Object result = YSkyHepler.invoke(55);
        if ((result != null) && (result instanceof YPriceBean)) {
            YPriceBean priceBean = (YPriceBean) result;
            YLogUtils.e("getYKeyBehaviors:" + new Gson().toJson(priceBean));
            return priceBean;
        }
        return null;
    }

    /**
     * Keys 48 and 49 both default to an empty string.
     */
    public String getYKeyPkg() {
        Object result = YSkyHepler.invoke(48);
        if ((result != null) && (result instanceof String)) {
            String d_pkg = (String) result;
            YLogUtils.e("getYKeyPkg:" + d_pkg);
            return d_pkg;
        }
        return "";
    }

    public String getYKeyDUrl() {
        Object result = YSkyHepler.invoke(49);
        if ((result != null) && (result instanceof String)) {
            String d_url = (String) result;
            YLogUtils.e("getYKeyDUrl:" + d_url);
            return d_url;
        }
        return "";
    }

    public boolean getYKeyDSuccess() {
        Object result = YSkyHepler.invoke(50);
        if ((result != null) && (result instanceof Boolean)) {
            boolean key_d_suc = (boolean) result;
            YLogUtils.e("getYKeyDSuccess:" + key_d_suc);
            return key_d_suc;
        }
        return false;
    }

    public boolean isYUserVip() {
        Object result = YSkyHepler.invoke(51);
        if ((result != null) && (result instanceof Boolean)) {
            boolean is_vip = (boolean) result;
            YLogUtils.e("isYUserVip:" + is_vip);
            return is_vip;
        }
        return false;
    }

    public String getYEXT1() {
        // The answer is not type-checked. A null passes through as null, and any non-String value
        // throws ClassCastException at the cast.
        Object result = YSkyHepler.invoke(60);
        String ext1 = (String) result;
        YLogUtils.e("getext1:" + ext1);
        return ext1;
    }

    public String getYEXT2() {
        // Same unchecked cast as getYEXT1, with key 61.
        Object result = YSkyHepler.invoke(61);
        String ext2 = (String) result;
        YLogUtils.e("getext2:" + ext2);
        return ext2;
    }

    public String getYEXT3() {
        // Same unchecked cast, with key 62.
        Object result = YSkyHepler.invoke(62);
        String ext3 = (String) result;
        YLogUtils.e("getext3:" + ext3);
        return ext3;
    }

    /**
     * 首次注册必转圈圈数
     */
    public int getRPFirstInterTime() {
        Object result = YSkyHepler.invoke(53);
        // The cast unboxes directly, so a null answer throws NullPointerException and a
        // non-Integer throws ClassCastException. No fallback applies here.
        int light_inter_time = (int) result;
        YLogUtils.e("getYLightInterTime:" + light_inter_time);
        return light_inter_time;
    }

    /**
     * 首次注册拆红包时间
     */
    public long getRPFirstTime() {
        Object result = YSkyHepler.invoke(54);
        // The Integer answer is widened to long on return, so a value of 30 is returned as 30L.
        if ((result != null) && (result instanceof Integer)) {
            int light_inter_time = (int) result;
            YLogUtils.e("getYLightInterTime:" + light_inter_time);
            return light_inter_time;
        }
        // The fallback is parsed like the other int defaults and then widened to long.
        return Integer.valueOf(XextKt.decode("")).intValue();
    }
}
