// PLACEHOLDER (side branch only): later job J23.
package com.talnotec.karate.workout.admodule;
public class AppOpenManager {
    public boolean adsRemoved = false;
    public boolean isPremium = false;
    private static AppOpenManager INSTANCE;
    public static synchronized AppOpenManager getInstance() { if (INSTANCE == null) INSTANCE = new AppOpenManager(); return INSTANCE; }
}
