/*
 * Concrete binding for events_activity_detail that stores no bound variables and whose only state
 * is a dirty-flag word. The public constructor passes the root, the slot count 28 and the
 * sViewsWithIds table to ViewDataBinding.o, then forwards the resulting array to the private
 * constructor. The private constructor picks each view out by slot and hands them to the abstract
 * parent. After construction, invalidateAll sets the flags to 1, hasPendingBindings reports
 * whether they are nonzero, and j resets them to 0 without writing to any view.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class EventsActivityDetailBindingImpl extends EventsActivityDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array. Slots 1 to 27 are listed here
    // and slot 0 is read separately for coordinatorEvent. Adding a view means a new entry here, a
    // higher slot count and one more constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarEvent, 1);
    sViewsWithIds.put(R.id.collapsingEvent, 2);
    sViewsWithIds.put(R.id.rlHeaderEven, 3);
    sViewsWithIds.put(R.id.ivHeaderEvent, 4);
    sViewsWithIds.put(R.id.overlayHeaderView, 5);
    sViewsWithIds.put(R.id.imgCurvedToEventDetail, 6);
    sViewsWithIds.put(R.id.tbEventDetailToolbar, 7);
    sViewsWithIds.put(R.id.fabShareUnique, 8);
    sViewsWithIds.put(R.id.scrViewEventDetail, 9);
    sViewsWithIds.put(R.id.rlEventGlobalContent, 10);
    sViewsWithIds.put(R.id.lyEventTittle, 11);
    sViewsWithIds.put(R.id.tvEventTitle, 12);
    sViewsWithIds.put(R.id.llDateCategory, 13);
    sViewsWithIds.put(R.id.tvEventAuthor, 14);
    sViewsWithIds.put(R.id.tvCategSeparator, 15);
    sViewsWithIds.put(R.id.tvEventCategory, 16);
    sViewsWithIds.put(R.id.tvEventExpireDate, 17);
    sViewsWithIds.put(R.id.lyEventOrganiza, 18);
    sViewsWithIds.put(R.id.tvEventOrganizaTitle, 19);
    sViewsWithIds.put(R.id.tvEventOrganizaText, 20);
    sViewsWithIds.put(R.id.vSeparatorAssist, 21);
    sViewsWithIds.put(R.id.lyEventDescription, 22);
    sViewsWithIds.put(R.id.tvEventDescTitle, 23);
    sViewsWithIds.put(R.id.tvEventDescText, 24);
    sViewsWithIds.put(R.id.vSeparatorMoreInfo, 25);
    sViewsWithIds.put(R.id.rlMoreInfo, 26);
    sViewsWithIds.put(R.id.tvMoreInfoEvent, 27);
  }

  // all bits set: everything starts out dirty
  private long mDirtyFlags = -1L;

  public EventsActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 is the 27 keyed ids plus slot 0. It has to grow with this table and with the highest
    // index the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private EventsActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the first
    // argument, appBarEvent, reads bindings[1], while the third, coordinatorEvent, reads
    // bindings[0].
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[11]
        , (android.view.View) bindings[5]
        , (android.widget.RelativeLayout) bindings[10]
        , (net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen) bindings[3]
        , (android.widget.RelativeLayout) bindings[26]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[25]
        );
    // Clears the view's untagged slot. The tag set on the next line uses a key, which View stores
    // separately, so it is unaffected.
    this.coordinatorEvent.setTag(null);
    // Keys this binding onto the root view under the library's dataBinding id, so code that holds
    // only the view can find the binding again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last so every field is already assigned. It leaves the flags at 1, so
    // hasPendingBindings returns true right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-bits value with bit 0 alone. Any nonzero value counts as
        // pending.
        mDirtyFlags = 0x1L;
    }
    // Called after the synchronized block ends, so r() runs without holding this object's monitor.
    r();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the writers use, so a caller on another thread sees the latest
      // value. Both -1 and 1 give true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
