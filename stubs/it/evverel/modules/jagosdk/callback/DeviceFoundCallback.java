// Stand-in for the ISEO lock SDK (not served): hears each lock the scan finds.
package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.dto.SmartLockIseo;

public interface DeviceFoundCallback {
    void onSmartLockFound(SmartLockIseo smartLockIseo);
}
