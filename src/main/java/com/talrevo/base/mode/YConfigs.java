/*
 * Carries the app's setup into the SDK. The constructor takes the two values every config gets,
 * application and appSource, and setters fill the rest before the object goes to YSky.init. Each
 * getter returns the stored field as it is, with no default.
 */
package com.talrevo.base.mode;

import android.app.Application;

/** What the app hands to YSky.init; YConfig.setConfig stores it. */
public class YConfigs {
    private Application application;
    private String appSource;
    /**
     * Boxed types, so platform, appType and env read as null rather than 0 when never set;
     * unboxing such a null into an int throws NullPointerException.
     */
    private Integer platform;
    private String appPackage;
    private Integer appType;
    private String appChannel;
    private String appVersion;
    private String userId;
    private Integer env;
    /**
     * Boxed as well: null means never set, and getLogDebug and isLogDebug both return this same
     * field.
     */
    private Boolean logDebug;
    private String clazzName;
    private String blackAppType;
    private String adxMode;
    private String buglyAppId;
    private String smKey;
    /**
     * Unit of the ecpm values; null when not chosen.
     */
    private UnitType unit;
    private String TDappKey;
    private String TDappName;
    private String TDPartnerCode;

    /**
     * Only these two values are set at construction; every other field starts null.
     */
    public YConfigs(Application application, String appSource) {
        this.application = application;
        this.appSource = appSource;
    }

    public Application getApplication() { return application; }
    public String getAppSource() { return appSource; }
    public Integer getPlatform() { return platform; }
    public String getAppPackage() { return appPackage; }
    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }
    public Integer getAppType() { return appType; }
    public String getAppChannel() { return appChannel; }
    public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public Integer getEnv() { return env; }
    public void setEnv(Integer env) { this.env = env; }
    public Boolean getLogDebug() { return logDebug; }
    public Boolean isLogDebug() { return logDebug; }
    public void setLogDebug(Boolean logDebug) { this.logDebug = logDebug; }
    public String getClazzName() { return clazzName; }
    public String getBlackAppType() { return blackAppType; }
    public String getAdxMode() { return adxMode; }
    public String getBuglyAppId() { return buglyAppId; }
    public void setBuglyAppId(String buglyAppId) { this.buglyAppId = buglyAppId; }
    public String getSmKey() { return smKey; }
    public void setSmKey(String smKey) { this.smKey = smKey; }
    public UnitType getUnit() { return unit; }
    public void setTDappKey(String TDappKey) { this.TDappKey = TDappKey; }
    public void setTDappName(String TDappName) { this.TDappName = TDappName; }
    public void setTDPartnerCode(String TDPartnerCode) { this.TDPartnerCode = TDPartnerCode; }
}
