/*
 * Binds the synchronized_pagers_view layout: one CircleIndicator3 and two ViewPager2 children of a
 * ConstraintLayout root. bind resolves dots_indicator, pager and pager2 in that order. It either
 * returns a binding holding all three or throws naming the first that was not found.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import es.seldatro.android.tui.R;

import me.relex.circleindicator.CircleIndicator3;

public final class SynchronizedPagersViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator3 dotsIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Found under its own ID, pager2, in a separate lookup from pager.
   */
  @NonNull
  public final ViewPager2 pager2;

  private SynchronizedPagersViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 dotsIndicator, @NonNull ViewPager2 pager,
      @NonNull ViewPager2 pager2) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
    this.pager2 = pager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronizedPagersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params and left detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronizedPagersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.synchronized_pagers_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronizedPagersViewBinding bind(@NonNull View rootView) {
    // id must be assigned before each lookup, because after a break it is the only record of which
    // view was missing.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager2;
      ViewPager2 pager2 = ViewBindings.findChildViewById(rootView, id);
      if (pager2 == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new SynchronizedPagersViewBinding((ConstraintLayout) rootView, dotsIndicator, pager,
          pager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example that of R.id.pager2 when only that
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
