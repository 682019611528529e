package com.talrevo.base.mode;

/** One ad placement of the position list (server config or bundled list), read by Gson. */
public class YBean {
    private String positionId;
    private String positionName;
    private String luckId;
    private String luckAppId;
    private int luckTypeId;

    public YBean(LuckTypeId luckTypeId, String luckId) {
        this.luckTypeId = luckTypeId.getTemperature();
        this.luckId = luckId;
    }

    public String getPositionId() { return positionId; }
    public String getPositionName() { return positionName; }
    public String getLuckId() { return luckId; }
    public String getLuckAppId() { return luckAppId; }
    public int getLuckTypeId() { return luckTypeId; }
}
