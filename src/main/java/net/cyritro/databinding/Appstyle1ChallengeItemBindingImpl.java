package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen;

/**
 * Concrete binding for the challenge item layout; it keeps no variable values, only a dirty flag.
 * The public constructor gathers eight views with ViewDataBinding.o and sViewsWithIds, casts each
 * slot into the matching superclass field, tags the root with itself and calls invalidateAll.
 * invalidateAll sets the flag to 1 and calls r, j clears it, and hasPendingBindings reports it
 * nonzero, all three reading or writing it under the instance lock.
 */
public class Appstyle1ChallengeItemBindingImpl extends Appstyle1ChallengeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns slots 1 to 7 to the child ids in this order; slot 0 is unlisted and is read as the
   * root CardView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitleChallengeCont, 1);
    sViewsWithIds.put(R.id.rlChallengeImg, 2);
    sViewsWithIds.put(R.id.itemChallengeBg, 3);
    sViewsWithIds.put(R.id.participedIndicator, 4);
    sViewsWithIds.put(R.id.rlTitleChallenge, 5);
    sViewsWithIds.put(R.id.ivChallengeHand, 6);
    sViewsWithIds.put(R.id.itemChallengeTitle, 7);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from construction onward until j runs.
   */
  private long mDirtyFlags = -1;

  public Appstyle1ChallengeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 matches slots 0 to 7 read by the casts below; a new entry in sViewsWithIds also needs this
    // count raised and a new cast.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private Appstyle1ChallengeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order; for example the background
    // image is slot 3 but the first argument, and the outer title container is slot 1 but the
    // last.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[7]
        , (ImageView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (CoreAspectRatioRelativeLayoutDimen) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        );
    this.itemChallengeContent.setTag(null);
    // The binding is attached to its root only after every field is assigned.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, the initial -1 included, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and discards the value.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    r();
  }

  @Override
  public final boolean p(int localFieldId, int localFieldId2, Object object) {
    // Always reports no change for any field id.
    return false;
  }
}
