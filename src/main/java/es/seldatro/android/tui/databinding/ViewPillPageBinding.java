/*
 * Binds the views of the view_pill_page layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up five required children by id and stores
 * them, with the root, in one immutable object. Callers either inflate a fresh tree or bind a tree
 * that already exists, and getRoot returns the ConstraintLayout that every field lives under.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import es.seldatro.android.tui.R;

public final class ViewPillPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btPillPage;

  @NonNull
  public final AppCompatImageView ivPillPage;

  @NonNull
  public final ScrollView scrollTvPillPageText;

  @NonNull
  public final AppCompatTextView tvPillPageText;

  @NonNull
  public final AppCompatTextView tvPillPageTitle;

  private ViewPillPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btPillPage,
      @NonNull AppCompatImageView ivPillPage, @NonNull ScrollView scrollTvPillPageText,
      @NonNull AppCompatTextView tvPillPageText, @NonNull AppCompatTextView tvPillPageTitle) {
    this.rootView = rootView;
    this.btPillPage = btPillPage;
    this.ivPillPage = ivPillPage;
    this.scrollTvPillPageText = scrollTvPillPageText;
    this.tvPillPageText = tvPillPageText;
    this.tvPillPageTitle = tvPillPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPillPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPillPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.view_pill_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPillPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed, so the exception names the first missing view in lookup order;
    // for instance, if bt_pill_page is found but iv_pill_page is not, the message names
    // iv_pill_page.
    missingId: {
      id = R.id.bt_pill_page;
      MaterialButton btPillPage = ViewBindings.findChildViewById(rootView, id);
      if (btPillPage == null) {
        break missingId;
      }

      id = R.id.iv_pill_page;
      AppCompatImageView ivPillPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPillPage == null) {
        break missingId;
      }

      id = R.id.scroll_tv_pill_page_text;
      ScrollView scrollTvPillPageText = ViewBindings.findChildViewById(rootView, id);
      if (scrollTvPillPageText == null) {
        break missingId;
      }

      id = R.id.tv_pill_page_text;
      AppCompatTextView tvPillPageText = ViewBindings.findChildViewById(rootView, id);
      if (tvPillPageText == null) {
        break missingId;
      }

      id = R.id.tv_pill_page_title;
      AppCompatTextView tvPillPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPillPageTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than with the missing-view error.
      return new ViewPillPageBinding((ConstraintLayout) rootView, btPillPage, ivPillPage,
          scrollTvPillPageText, tvPillPageText, tvPillPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
