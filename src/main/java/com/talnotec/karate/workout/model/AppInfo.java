package com.talnotec.karate.workout.model;

/**
 * Each field carries its key string in an m7.b_2 annotation matching the field name. Nothing is
 * initialized or checked, so any getter may return null.
 */
public final class AppInfo {

    @m7.b_2("appId")
    private String appId;

    @m7.b_2("descriptions")
    private String descriptions;

    @m7.b_2("appName")
    private String appName;

    @m7.b_2("icon")
    private String icon;

    @m7.b_2("promotion")
    private String promotion;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getIcon() {
        return icon;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

}
