/*
 * Routes a click to one of two static methods on NotGrantedPermissionFragment. The method is
 * chosen by the action code given at construction: 0 requests the permissions, and any other value
 * opens the configuration handler.
 */
package app.permission;

import android.view.View;

import es.seldatro.android.didenty.ui.permission.NotGrantedPermissionFragment;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final NotGrantedPermissionFragment fragment;

    public PermissionClickListener(NotGrantedPermissionFragment permissionFragment, int action) {
        this.action = action;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotGrantedPermissionFragment.onAllowPermissionsClick(this.fragment, view);
                return;
            // Covers every non-zero code, so an unexpected value opens configuration.
            default:
                NotGrantedPermissionFragment.onConfigurationClick(this.fragment, view);
                return;
        }
    }
}
