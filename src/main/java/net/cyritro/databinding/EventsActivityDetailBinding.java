/*
 * Declares typed handles to the views of the events_activity_detail layout, plus the static bind
 * and inflate entry points that produce a binding. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads. Only those
 * deprecated overloads call ViewDataBinding, handing it R.layout.events_activity_detail and
 * casting what comes back. The class is abstract, so any instance returned is a subclass whose
 * constructor supplies every view to the constructor here. After that the fields never change.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

public abstract class EventsActivityDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarEvent;

  @NonNull
  public final CollapsingToolbarLayout collapsingEvent;

  /**
   * EventsActivityDetailBindingImpl fills this from bindings[0], the only slot that has no entry
   * in its sViewsWithIds table.
   */
  @NonNull
  public final CoordinatorLayout coordinatorEvent;

  @NonNull
  public final FloatingActionButton fabShareUnique;

  @NonNull
  public final AppCompatImageView imgCurvedToEventDetail;

  @NonNull
  public final AppCompatImageView ivHeaderEvent;

  @NonNull
  public final RelativeLayout llDateCategory;

  @NonNull
  public final LinearLayout lyEventDescription;

  @NonNull
  public final LinearLayout lyEventOrganiza;

  @NonNull
  public final LinearLayout lyEventTittle;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout rlEventGlobalContent;

  @NonNull
  public final CoreAspectRatioRelativeLayoutDimen rlHeaderEven;

  @NonNull
  public final RelativeLayout rlMoreInfo;

  @NonNull
  public final NestedScrollView scrViewEventDetail;

  @NonNull
  public final Toolbar tbEventDetailToolbar;

  @NonNull
  public final AppCompatTextView tvCategSeparator;

  @NonNull
  public final AppCompatTextView tvEventAuthor;

  @NonNull
  public final AppCompatTextView tvEventCategory;

  @NonNull
  public final AppCompatTextView tvEventDescText;

  @NonNull
  public final AppCompatTextView tvEventDescTitle;

  @NonNull
  public final AppCompatTextView tvEventExpireDate;

  @NonNull
  public final AppCompatTextView tvEventOrganizaText;

  @NonNull
  public final AppCompatTextView tvEventOrganizaTitle;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvMoreInfoEvent;

  @NonNull
  public final View vSeparatorAssist;

  @NonNull
  public final View vSeparatorMoreInfo;

  /**
   * Parameters are positional and must match the argument list the subclass passes. Ten of them
   * share the type AppCompatTextView, so swapping two still compiles and quietly binds the wrong
   * views.
   */
  public EventsActivityDetailBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarEvent, CollapsingToolbarLayout collapsingEvent,
      CoordinatorLayout coordinatorEvent, FloatingActionButton fabShareUnique,
      AppCompatImageView imgCurvedToEventDetail, AppCompatImageView ivHeaderEvent,
      RelativeLayout llDateCategory, LinearLayout lyEventDescription, LinearLayout lyEventOrganiza,
      LinearLayout lyEventTittle, View overlayHeaderView, RelativeLayout rlEventGlobalContent,
      CoreAspectRatioRelativeLayoutDimen rlHeaderEven, RelativeLayout rlMoreInfo,
      NestedScrollView scrViewEventDetail, Toolbar tbEventDetailToolbar,
      AppCompatTextView tvCategSeparator, AppCompatTextView tvEventAuthor,
      AppCompatTextView tvEventCategory, AppCompatTextView tvEventDescText,
      AppCompatTextView tvEventDescTitle, AppCompatTextView tvEventExpireDate,
      AppCompatTextView tvEventOrganizaText, AppCompatTextView tvEventOrganizaTitle,
      AppCompatTextView tvEventTitle, AppCompatTextView tvMoreInfoEvent, View vSeparatorAssist,
      View vSeparatorMoreInfo) {
    super(_root, 0, _bindingComponent);
    this.appBarEvent = appBarEvent;
    this.collapsingEvent = collapsingEvent;
    this.coordinatorEvent = coordinatorEvent;
    this.fabShareUnique = fabShareUnique;
    this.imgCurvedToEventDetail = imgCurvedToEventDetail;
    this.ivHeaderEvent = ivHeaderEvent;
    this.llDateCategory = llDateCategory;
    this.lyEventDescription = lyEventDescription;
    this.lyEventOrganiza = lyEventOrganiza;
    this.lyEventTittle = lyEventTittle;
    this.overlayHeaderView = overlayHeaderView;
    this.rlEventGlobalContent = rlEventGlobalContent;
    this.rlHeaderEven = rlHeaderEven;
    this.rlMoreInfo = rlMoreInfo;
    this.scrViewEventDetail = scrViewEventDetail;
    this.tbEventDetailToolbar = tbEventDetailToolbar;
    this.tvCategSeparator = tvCategSeparator;
    this.tvEventAuthor = tvEventAuthor;
    this.tvEventCategory = tvEventCategory;
    this.tvEventDescText = tvEventDescText;
    this.tvEventDescTitle = tvEventDescTitle;
    this.tvEventExpireDate = tvEventExpireDate;
    this.tvEventOrganizaText = tvEventOrganizaText;
    this.tvEventOrganizaTitle = tvEventOrganizaTitle;
    this.tvEventTitle = tvEventTitle;
    this.tvMoreInfoEvent = tvMoreInfoEvent;
    this.vSeparatorAssist = vSeparatorAssist;
    this.vSeparatorMoreInfo = vSeparatorMoreInfo;
  }

  public static EventsActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go unchanged to the four-argument overload. Only the component is filled
   * in.
   */
  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.i returns a binding of this class for this layout id. Any
    // other binding type would fail here with ClassCastException.
    return (EventsActivityDetailBinding)ViewDataBinding.i(view, R.layout.events_activity_detail, component);
  }

  @Deprecated
  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same cast rule as bind. The layout id is fixed here, so callers never pass it.
    return (EventsActivityDetailBinding)ViewDataBinding.n(inflater, R.layout.events_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved: the chain ends in the overload below, which supplies null and false
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as parent and false for attaching, the caller must place the binding's getRoot()
    // view into a hierarchy itself.
    return (EventsActivityDetailBinding)ViewDataBinding.n(inflater, R.layout.events_activity_detail, null, false, component);
  }
}
