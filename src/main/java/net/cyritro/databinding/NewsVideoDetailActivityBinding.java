/*
 * Declares the typed view holder for the news_video_detail_activity layout, with one final,
 * non-null field per identified view, each filled once in the constructor and never reassigned.
 * Callers get an instance through the static inflate and bind factories. The one-argument inflate,
 * the three-argument inflate and the one-argument bind pass DataBindingUtil.getDefaultComponent()
 * on to a matching overload that takes an explicit component. Those overloads hand
 * R.layout.news_video_detail_activity to ViewDataBinding and cast what comes back, so the object
 * made for that layout must be a subclass of this abstract type, which receives its views from
 * that subclass.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class NewsVideoDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabPlayNewVideo;

  @NonNull
  public final FragmentContainerView fmRelatedNews;

  @NonNull
  public final FloatingActionButton icShareNewVideo;

  @NonNull
  public final AppCompatImageView imgCurvedToNewVideoDetail;

  @NonNull
  public final LinearLayout llNewVideoContent;

  /**
   * Holds a RelativeLayout, whatever its name suggests, so code that sets layout params or casts
   * this view must use RelativeLayout types.
   */
  @NonNull
  public final RelativeLayout llNewVideoDateCategory;

  @NonNull
  public final NestedScrollView nestedScrollNewVideo;

  @NonNull
  public final AppBarLayout newVideoDetailAppBar;

  @NonNull
  public final LinearLayout newVideoHeaderContent;

  @NonNull
  public final AppCompatTextView newVideoItemAuthor;

  @NonNull
  public final AppCompatTextView newVideoItemCategory;

  @NonNull
  public final CollapsingToolbarLayout newVideoItemCollapsingToolbar;

  @NonNull
  public final AppCompatTextView newVideoItemDate;

  @NonNull
  public final AppCompatTextView newVideoItemDescription;

  /**
   * The concrete binding fills this CoordinatorLayout from slot 0 of its bindings array, the one
   * slot that has no entry in its id table.
   */
  @NonNull
  public final CoordinatorLayout newVideoItemFragment;

  @NonNull
  public final AppCompatImageView newVideoItemImgHeader;

  @NonNull
  public final AppCompatTextView newVideoItemTitle;

  @NonNull
  public final Toolbar newVideoItemToolbar;

  @NonNull
  public final View overlayHeaderNewVideo;

  /**
   * Typed as the library's CoreAspectRatioRelativeLayoutDimen, so the view passed in for this
   * argument must be that class or a subclass.
   */
  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlNewVideoHeader;

  @NonNull
  public final AppCompatTextView tvNewVideoCategSeparator;

  /**
   * Stores each view argument in its field in the order received. Several adjacent parameters
   * share a type (two FloatingActionButtons, several AppCompatTextViews), so swapping two of them
   * in a caller would still compile but wire the wrong view to a field.
   */
  public NewsVideoDetailActivityBinding(Object _bindingComponent, View _root,
      FloatingActionButton fabPlayNewVideo, FragmentContainerView fmRelatedNews,
      FloatingActionButton icShareNewVideo, AppCompatImageView imgCurvedToNewVideoDetail,
      LinearLayout llNewVideoContent, RelativeLayout llNewVideoDateCategory,
      NestedScrollView nestedScrollNewVideo, AppBarLayout newVideoDetailAppBar,
      LinearLayout newVideoHeaderContent, AppCompatTextView newVideoItemAuthor,
      AppCompatTextView newVideoItemCategory, CollapsingToolbarLayout newVideoItemCollapsingToolbar,
      AppCompatTextView newVideoItemDate, AppCompatTextView newVideoItemDescription,
      CoordinatorLayout newVideoItemFragment, AppCompatImageView newVideoItemImgHeader,
      AppCompatTextView newVideoItemTitle, Toolbar newVideoItemToolbar,
      View overlayHeaderNewVideo, CoreAspectRatioRelativeLayoutDimen rlNewVideoHeader,
      AppCompatTextView tvNewVideoCategSeparator) {
    super(_root, 0, _bindingComponent);
    this.fabPlayNewVideo = fabPlayNewVideo;
    this.fmRelatedNews = fmRelatedNews;
    this.icShareNewVideo = icShareNewVideo;
    this.imgCurvedToNewVideoDetail = imgCurvedToNewVideoDetail;
    this.llNewVideoContent = llNewVideoContent;
    this.llNewVideoDateCategory = llNewVideoDateCategory;
    this.nestedScrollNewVideo = nestedScrollNewVideo;
    this.newVideoDetailAppBar = newVideoDetailAppBar;
    this.newVideoHeaderContent = newVideoHeaderContent;
    this.newVideoItemAuthor = newVideoItemAuthor;
    this.newVideoItemCategory = newVideoItemCategory;
    this.newVideoItemCollapsingToolbar = newVideoItemCollapsingToolbar;
    this.newVideoItemDate = newVideoItemDate;
    this.newVideoItemDescription = newVideoItemDescription;
    this.newVideoItemFragment = newVideoItemFragment;
    this.newVideoItemImgHeader = newVideoItemImgHeader;
    this.newVideoItemTitle = newVideoItemTitle;
    this.newVideoItemToolbar = newVideoItemToolbar;
    this.overlayHeaderNewVideo = overlayHeaderNewVideo;
    this.rlNewVideoHeader = rlNewVideoHeader;
    this.tvNewVideoCategSeparator = tvNewVideoCategSeparator;
  }

  /**
   * Fills in the default component. root and attachToRoot pass through unchanged, and root may be
   * null.
   */
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent view, so the call ends in the overload that fixes root to null and attachToRoot
   * to false.
   */
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is forwarded as given, even when null. The cast throws
   * ClassCastException if ViewDataBinding returns a binding of another type.
   */
  @Deprecated
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NewsVideoDetailActivityBinding) ViewDataBinding.n(inflater, R.layout.news_video_detail_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root fixed to null and attachToRoot to false, so the
   * result is never attached to a parent here.
   */
  @Deprecated
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NewsVideoDetailActivityBinding) ViewDataBinding.n(inflater, R.layout.news_video_detail_activity, null, false, component);
  }

  public static NewsVideoDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the view and this layout's id to ViewDataBinding.i and casts the result to this type.
   */
  @Deprecated
  public static NewsVideoDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsVideoDetailActivityBinding) ViewDataBinding.i(view, R.layout.news_video_detail_activity, component);
  }
}
