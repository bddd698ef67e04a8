/*
 * Holds typed references to the main activity layout's root, its navigation host container and its
 * toolbar. inflate builds the layout and passes the root to bind, which looks up each required
 * child by id. bind either creates the holder or throws an error naming the first id it could not
 * find.
 */
package es.seldatro.android.didenty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.didenty.R;

public final class ActivityDidentyMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout2;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbarDidenty;

  private ActivityDidentyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout2, @NonNull FragmentContainerView navHostFragment,
      @NonNull Toolbar toolbarDidenty) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.navHostFragment = navHostFragment;
    this.toolbarDidenty = toolbarDidenty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDidentyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDidentyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Passing true here would make the inflater return
    // the parent instead of the new root. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_didenty_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDidentyMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as coordinatorLayout2, with no lookup. A root of another class
      // fails here with ClassCastException.
      ConstraintLayout coordinatorLayout2 = (ConstraintLayout) rootView;

      // id is set before each lookup, so when a lookup fails and control jumps out of the block,
      // id still holds the missing view's id.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_didenty;
      Toolbar toolbarDidenty = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDidenty == null) {
        break missingId;
      }

      return new ActivityDidentyMainBinding((ConstraintLayout) rootView, coordinatorLayout2,
          navHostFragment, toolbarDidenty);
    }
    // This line runs only after a break, because every successful path returns inside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
