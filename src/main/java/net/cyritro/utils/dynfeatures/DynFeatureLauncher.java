package net.cyritro.utils.dynfeatures;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import net.cyritro.R;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;

/**
 * Opens an activity of a dynamic feature module by its class name: installs the module first
 * when it is not there, and tells the user when it can't be had.
 */
public class DynFeatureLauncher {

    public static final String TAG = "DynFeatureLauncher";

    private final Context mContext;

    private DynFeatureLauncher(Context context) {
        mContext = context;
    }

    public static DynFeatureLauncher getInstance(Context context) {
        return new DynFeatureLauncher(context);
    }

    public void launchFeature(String moduleName, String className, BaseItem baseItem) {
        SplitInstallManager manager = SplitInstallManagerFactory.create(mContext);
        if (manager.getInstalledModules().contains(moduleName)) {
            startFeature(moduleName, className, baseItem);
            return;
        }
        SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(moduleName).build();
        manager.startInstall(request).addOnCompleteListener(
                task -> handleTaskComplete(this, manager, moduleName, className, baseItem, task));
    }

    public static void handleTaskComplete(DynFeatureLauncher launcher, SplitInstallManager manager, String moduleName,
                                          String className, BaseItem baseItem, Task task) {
        if (task.isSuccessful()) {
            int sessionId = (Integer) task.getResult();
            SplitInstallStateUpdatedListener listener = new SplitInstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(SplitInstallSessionState state) {
                    if (state.sessionId() != sessionId) {
                        return;
                    }
                    if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                        manager.unregisterListener(this);
                        launcher.startFeature(moduleName, className, baseItem);
                    } else if (state.status() == SplitInstallSessionStatus.FAILED
                            || state.status() == SplitInstallSessionStatus.CANCELED) {
                        manager.unregisterListener(this);
                        AppLog.e(TAG, "launchFeature: " + moduleName + " could not be installed");
                        launcher.notAvailable();
                    }
                }
            };
            manager.registerListener(listener);
            if (manager.getInstalledModules().contains(moduleName)) {
                manager.unregisterListener(listener);
                launcher.startFeature(moduleName, className, baseItem);
            }
        } else {
            AppLog.e(TAG, "launchFeature: " + moduleName + " could not be installed");
            launcher.notAvailable();
        }
    }

    private void startFeature(String moduleName, String className, BaseItem baseItem) {
        try {
            Intent intent = new Intent(mContext, Class.forName(className));
            intent.putExtra(NavigationManager.BASE_INFO_ITEM, baseItem);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            AppLog.e(TAG, "launchFeature: " + className + " is not in " + moduleName);
            notAvailable();
        }
    }

    private void notAvailable() {
        Toast.makeText(mContext, R.string.NO_APP_AVAILABLE_MESSAGE, Toast.LENGTH_LONG).show();
    }
}
