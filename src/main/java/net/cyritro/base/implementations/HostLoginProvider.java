/*
 * Answers the shared modules' questions about the host session by reading the current singletons
 * on every call. Partner server URLs come from the app config, the token from the encrypted
 * preferences, and the user fields from the user info model. Nothing is cached, so each value
 * reflects what those holders contain at the moment of the call, and a missing holder yields null.
 */
package net.cyritro.base.implementations;

import es.seldatro.android.commons.core.interfaces.ILoginProvider;

import net.cyritro.base.Commons;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.SeldatroService;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * What the modules know of the host's session (CommonsBase.getLoginProvider): the token from the
 * encrypted settings, the user from UserInfoDataModel, the partner servers from the app info.
 */
public class HostLoginProvider implements ILoginProvider {

    @Override
    public String getExtenalServerUrl(int serviceType) {
        // The config, its third-party services and their server entry can each be null; any null
        // ends the lookup with null before the switch runs.
        AppInfoResponse appInfo = AppInfoDataModel.getInstance().getAppConfig();
        ThirdPartyServices services = appInfo != null ? appInfo.getThirdPartyServices() : null;
        SeldatroService servers = services != null ? services.getSeldatroService() : null;
        if (servers == null) {
            return null;
        }
        // Only the two server ids known here map to a URL; any other service type gives null.
        switch (serviceType) {
            case Commons.ID_TUI_VIRTUAL_SERVER:
                return servers.getTuiUrl();
            case Commons.ID_TUI_ASSISTANCE_SERVER:
                return servers.getAttendanceUrl();
            default:
                return null;
        }
    }

    @Override
    public String getToken() {
        return AppCrueCryptedPrefs.getInstance().getLastStoredToken();
    }

    private UserInfoResponse user() {
        return UserInfoDataModel.getInstance().getUserInfo();
    }

    @Override
    public String getUserId() {
        return user() != null ? user().getUserId() : null;
    }

    @Override
    public String getUserName() {
        if (user() == null) {
            return null;
        }
        // When the last name is null, the result is the first name alone. Otherwise the first and
        // last names are joined by one space, so "A" and "B" give "A B".
        String last = user().getLastName();
        return last == null ? user().getFirstName() : user().getFirstName() + " " + last;
    }

    @Override
    public String getUserEmail() {
        return user() != null ? user().getEmail() : null;
    }

    @Override
    public String getNia() {
        return user() != null ? user().getNia() : null;
    }

    @Override
    public String getUserDocument() {
        return user() != null ? user().getDni() : null;
    }
}
