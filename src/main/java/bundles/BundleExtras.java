/*
 * Static helpers that read typed extras from a Bundle by fixed keys and build a package-info flag
 * set with no options. Each reader passes the class it expects, so the Bundle returns null when
 * the key is missing or holds another type.
 */
package bundles;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import net.cyritro.libcompmessaging.AppCrueBusLogParamsItem;
import net.cyritro.network.responses.LMSAssignmentsResult;

public abstract class BundleExtras {

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags(){
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Serializable getLogParamsData(Bundle bundle){
        return bundle.getSerializable("logs_params_data_key", AppCrueBusLogParamsItem.class);
    }

    public static ArrayList<LMSAssignmentsResult> getExpiredAssignments(Bundle bundle){
        return bundle.getParcelableArrayList("expiredAssignments", LMSAssignmentsResult.class);
    }

    public static Serializable getParams(Bundle bundle){
        // Only the raw HashMap class is checked, so the map's key and value types are not
        // verified.
        return bundle.getSerializable("params", HashMap.class);
    }
}
