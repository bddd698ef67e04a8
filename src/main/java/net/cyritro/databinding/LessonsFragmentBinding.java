/*
 * Declares the typed binding for the lessons_fragment layout, holding twenty-two non-null views.
 * They are three AppCompatImageViews, three AppCompatTextViews, two RecyclerViews, a ViewPager2, a
 * ScrollView, two plain separator Views, several Linear, Relative and Frame layouts, and one view
 * each of the app's NotFoundRelativeLayout and NotFoundWidgetRelativeLayout classes. The bind and
 * inflate overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to deprecated overloads. Those pass R.layout.lessons_fragment to ViewDataBinding helpers and
 * cast the result. Being abstract, the class is only ever instantiated as a subclass that builds
 * the views and hands them to the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;
import net.cyritro.utils.views.NotFoundWidgetRelativeLayout;

public abstract class LessonsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameWidgets;

  @NonNull
  public final AppCompatImageView ivArrowSub;

  @NonNull
  public final AppCompatImageView ivArrowTeacher;

  @NonNull
  public final AppCompatImageView ivCarouselGrid;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final LinearLayout llSubjectsHeader;

  @NonNull
  public final LinearLayout llSubjectsTeacher;

  @NonNull
  public final LinearLayout llViewPagerWidgets;

  @NonNull
  public final RelativeLayout mySubjectsGlobal;

  /**
   * Typed as android.widget.ScrollView; the subclass fills it from slot 0 of its view array.
   */
  @NonNull
  public final ScrollView nestedScroolViewLessons;

  /**
   * Typed with the app's NotFoundRelativeLayout class, so callers reach that class's own methods
   * without casting. The view the subclass finds in slot 21 must be of that class, or its cast
   * fails.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  /**
   * Same arrangement with NotFoundWidgetRelativeLayout, filled from slot 8, a separate class from
   * the field above.
   */
  @NonNull
  public final NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout;

  @NonNull
  public final RelativeLayout rlPagerViewModeChange;

  @NonNull
  public final RecyclerView rvGridLessons;

  @NonNull
  public final RecyclerView rvLessonsSubjects;

  /**
   * Both separators are typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View separatorSubTeacher;

  @NonNull
  public final View separatorSubjects;

  @NonNull
  public final AppCompatTextView subjectsTeacherTitle;

  @NonNull
  public final AppCompatTextView subjectsTitle;

  @NonNull
  public final AppCompatTextView txtSubjecsAcademicTitle;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  /**
   * Filled from slot 6, next to viewPagerCountDots in slot 7 and the widget-area containers in
   * slots 1 to 3.
   */
  @NonNull
  public final ViewPager2 widgetsViewpager;

  /**
   * Parameters follow the fields in alphabetical order by name, which a subclass must match
   * exactly. Several share a type, so a swapped pair of LinearLayouts or text views would compile
   * and bind the wrong views. The root view, 0 and the component go to the superclass first.
   */
  public LessonsFragmentBinding(Object _bindingComponent, View _root,
      FrameLayout frameWidgets, AppCompatImageView ivArrowSub, AppCompatImageView ivArrowTeacher,
      AppCompatImageView ivCarouselGrid, LinearLayout llSubjects, LinearLayout llSubjectsHeader,
      LinearLayout llSubjectsTeacher, LinearLayout llViewPagerWidgets,
      RelativeLayout mySubjectsGlobal, ScrollView nestedScroolViewLessons,
      NotFoundRelativeLayout rlNotFoundLayout, NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout,
      RelativeLayout rlPagerViewModeChange, RecyclerView rvGridLessons,
      RecyclerView rvLessonsSubjects, View separatorSubTeacher, View separatorSubjects,
      AppCompatTextView subjectsTeacherTitle, AppCompatTextView subjectsTitle,
      AppCompatTextView txtSubjecsAcademicTitle, LinearLayout viewPagerCountDots,
      ViewPager2 widgetsViewpager) {
    super(_root, 0, _bindingComponent);
    this.frameWidgets = frameWidgets;
    this.ivArrowSub = ivArrowSub;
    this.ivArrowTeacher = ivArrowTeacher;
    this.ivCarouselGrid = ivCarouselGrid;
    this.llSubjects = llSubjects;
    this.llSubjectsHeader = llSubjectsHeader;
    this.llSubjectsTeacher = llSubjectsTeacher;
    this.llViewPagerWidgets = llViewPagerWidgets;
    this.mySubjectsGlobal = mySubjectsGlobal;
    this.nestedScroolViewLessons = nestedScroolViewLessons;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlNotFoundWidgetLayout = rlNotFoundWidgetLayout;
    this.rlPagerViewModeChange = rlPagerViewModeChange;
    this.rvGridLessons = rvGridLessons;
    this.rvLessonsSubjects = rvLessonsSubjects;
    this.separatorSubTeacher = separatorSubTeacher;
    this.separatorSubjects = separatorSubjects;
    this.subjectsTeacherTitle = subjectsTeacherTitle;
    this.subjectsTitle = subjectsTitle;
    this.txtSubjecsAcademicTitle = txtSubjecsAcademicTitle;
    this.viewPagerCountDots = viewPagerCountDots;
    this.widgetsViewpager = widgetsViewpager;
  }

  /**
   * Forwards with the default component to the deprecated two-argument bind.
   */
  public static LessonsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast assumes the helper returns a binding built for R.layout.lessons_fragment.
    return (LessonsFragmentBinding)ViewDataBinding.i(view, R.layout.lessons_fragment, component);
  }

  @Deprecated
  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LessonsFragmentBinding)ViewDataBinding.n(inflater, R.layout.lessons_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned unattached.
    return (LessonsFragmentBinding)ViewDataBinding.n(inflater, R.layout.lessons_fragment, null, false, component);
  }
}
