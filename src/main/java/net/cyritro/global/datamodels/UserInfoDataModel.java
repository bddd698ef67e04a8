package net.cyritro.global.datamodels;

import net.cyritro.libuniversiaconnect.UserInfoResponse;

/** The signed-in user's data while the session lasts (null when nobody is signed in). */
public class UserInfoDataModel {
    private static UserInfoDataModel sInstance;
    private UserInfoResponse mUserInfo;

    public static synchronized UserInfoDataModel getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfoDataModel();
        }
        return sInstance;
    }

    public UserInfoResponse getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfoResponse userInfo) {
        mUserInfo = userInfo;
    }

    public void resetUserInfo() {
        mUserInfo = null;
    }
}
