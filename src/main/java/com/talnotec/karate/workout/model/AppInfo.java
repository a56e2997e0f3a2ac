/*
 * Carries one app entry as five strings. Gson fills them by key when parsing, or callers use the
 * setters, and each getter hands its value back unchanged with no conversion or checks.
 */
package com.talnotec.karate.workout.model;

/**
 * Each field carries its key in a SerializedName annotation matching the field name. Nothing is
 * initialized or checked, so any getter may return null.
 */
public final class AppInfo {

    /**
     * Gson writes these private fields directly through reflection, so parsing does not go through
     * the setters below. Renaming a field is harmless only while its annotation keeps the same
     * key.
     */
    @com.google.gson.annotations.SerializedName("appId")
    private String appId;

    @com.google.gson.annotations.SerializedName("descriptions")
    private String descriptions;

    @com.google.gson.annotations.SerializedName("appName")
    private String appName;

    @com.google.gson.annotations.SerializedName("icon")
    private String icon;

    @com.google.gson.annotations.SerializedName("promotion")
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
