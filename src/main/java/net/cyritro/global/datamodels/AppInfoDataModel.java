package net.cyritro.global.datamodels;

import net.cyritro.network.responses.AppInfoResponse;

/** The app info loaded at start, kept for every screen that reads the configuration. */
public class AppInfoDataModel {
    private static AppInfoDataModel sInstance;
    private AppInfoResponse mAppConfig;

    public static synchronized AppInfoDataModel getInstance() {
        if (sInstance == null) {
            sInstance = new AppInfoDataModel();
        }
        return sInstance;
    }

    public AppInfoResponse getAppConfig() {
        return mAppConfig;
    }

    public void setAppConfig(AppInfoResponse appConfig) {
        mAppConfig = appConfig;
    }
}
