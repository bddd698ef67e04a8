/*
 * Binds the fragment_pill_page layout, holding a CircleIndicator3, a close image view and a
 * ViewPager2 in final fields under a ConstraintLayout root. bind finds the three children in order
 * and throws with the resource name of the first missing one. Both inflate overloads end in bind.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import es.seldatro.android.tui.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentPillPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held separately from pagerPill; nothing in this class connects the two views.
   */
  @NonNull
  public final CircleIndicator3 dotsIndicator;

  @NonNull
  public final AppCompatImageView ivClosePillPage;

  @NonNull
  public final ViewPager2 pagerPill;

  private FragmentPillPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator3 dotsIndicator, @NonNull AppCompatImageView ivClosePillPage,
      @NonNull ViewPager2 pagerPill) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivClosePillPage = ivClosePillPage;
    this.pagerPill = pagerPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pill_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillPageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run dots_indicator, iv_close_pill_page, then pager_pill. A null from any of them
    // breaks out here with id naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_close_pill_page;
      AppCompatImageView ivClosePillPage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePillPage == null) {
        break missingId;
      }

      id = R.id.pager_pill;
      ViewPager2 pagerPill = ViewBindings.findChildViewById(rootView, id);
      if (pagerPill == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new FragmentPillPageBinding((ConstraintLayout) rootView, dotsIndicator,
          ivClosePillPage, pagerPill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
