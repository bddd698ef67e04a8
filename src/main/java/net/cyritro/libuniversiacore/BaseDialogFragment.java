package net.cyritro.libuniversiacore;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Dialog base of the shared UI: shows itself even after the host saved its state (a late answer
 * from the network must still be able to show an alert).
 */
public class BaseDialogFragment extends DialogFragment {

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        showAllowingStateLoss(manager.beginTransaction(), tag);
    }

    public void showAllowingStateLoss(FragmentTransaction transaction, String tag) {
        if (transaction == null) {
            return;
        }
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
