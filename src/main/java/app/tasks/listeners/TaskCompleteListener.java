/*
 * Holds a target and four extra values captured when a Play Services task is set up. When the task
 * completes, it hands those values and the task to a completion handler. Action 0 sends them to
 * LoginConfigurator, reading firstArg as a String array and lastArg as a String. Any other code
 * sends them to DynFeatureLauncher, with firstArg as a SplitInstallManager and lastArg as a
 * BaseItem. The two strings pass through without a cast in both cases.
 */
package app.tasks.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import net.cyritro.features.login.LoginConfigurator;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.dynfeatures.DynFeatureLauncher;

public final class TaskCompleteListener implements OnCompleteListener {
    // Selects which owner's completion handler is called
    public final int action;
    public final Object target;
    /**
     * firstArg and lastArg are untyped so one class can carry either handler's arguments. Their
     * real types are set by the action code, and a mismatch fails the cast only at completion
     * time.
     */
    public final Object firstArg;
    public final String firstString;
    public final String secondString;
    public final Object lastArg;

    public TaskCompleteListener(Object target, Object firstArg, String firstString, String secondString, Object lastArg, int action) {
        this.action = action;
        this.target = target;
        this.firstArg = firstArg;
        this.firstString = firstString;
        this.secondString = secondString;
        this.lastArg = lastArg;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int action = this.action;
        Object lastArg = this.lastArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        switch (action) {
            case 0:
                LoginConfigurator.handleTaskComplete((LoginConfigurator) target, (String[]) firstArg, this.firstString, this.secondString, (String) lastArg, task);
                return;
            default:
                DynFeatureLauncher.handleTaskComplete((DynFeatureLauncher) target, (SplitInstallManager) firstArg, this.firstString, this.secondString, (BaseItem) lastArg, task);
                return;
        }
    }
}
