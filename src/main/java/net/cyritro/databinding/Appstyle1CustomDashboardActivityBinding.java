/*
 * Binds the appstyle1_custom_dashboard_activity layout, a LinearLayout root holding two included
 * layouts, without data binding. inflate always inflates without attaching and adds the view to
 * the parent itself if asked, then hands the root to bind. bind looks up each included view by id,
 * wraps it with that layout's own bind method and builds this object; the first id that cannot be
 * found ends the lookup and turns into a NullPointerException naming that id's resource.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class Appstyle1CustomDashboardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included content layout found under R.id.nvCustomDashboardContent.
   */
  @NonNull
  public final CustomDashboardContentBinding nvCustomDashboardContent;

  @NonNull
  public final Appstyle1ToolbarBinding tbCustomDashboard;

  private Appstyle1CustomDashboardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDashboardContentBinding nvCustomDashboardContent,
      @NonNull Appstyle1ToolbarBinding tbCustomDashboard) {
    this.rootView = rootView;
    this.nvCustomDashboardContent = nvCustomDashboardContent;
    this.tbCustomDashboard = tbCustomDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Appstyle1CustomDashboardActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle1CustomDashboardActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.appstyle1_custom_dashboard_activity, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle1CustomDashboardActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.nvCustomDashboardContent;
      View nvCustomDashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (nvCustomDashboardContent == null) {
        break missingId;
      }
      // Binding the included view here means a fault inside that layout surfaces before the
      // toolbar is looked up.
      CustomDashboardContentBinding binding_nvCustomDashboardContent = CustomDashboardContentBinding.bind(nvCustomDashboardContent);

      id = R.id.tbCustomDashboard;
      View tbCustomDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomDashboard == null) {
        break missingId;
      }
      Appstyle1ToolbarBinding binding_tbCustomDashboard = Appstyle1ToolbarBinding.bind(tbCustomDashboard);

      // Both lookups succeeded, so the root is cast and this method returns before the error path.
      return new Appstyle1CustomDashboardActivityBinding((LinearLayout) rootView,
          binding_nvCustomDashboardContent, binding_tbCustomDashboard);
    }
    // Turns the id into its resource name so the exception message names the view, for example a
    // message ending in tbCustomDashboard when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
