/*
 * Holds the two children of the lms_notes_activity layout: a FragmentContainerView and the
 * toolbar, the latter exposed as its own Appstyle1ToolbarBinding rather than a plain view. Static
 * inflate and bind overloads without a component fetch DataBindingUtil.getDefaultComponent(). They
 * delegate to overloads that call ViewDataBinding.n or ViewDataBinding.i with
 * R.layout.lms_notes_activity and cast the result.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import net.cyritro.R;

public abstract class LmsNotesActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flLmsNotesContainer;

  /**
   * A nested binding object; LmsNotesActivityBindingImpl builds it from the toolbar view with
   * Appstyle1ToolbarBinding.bind.
   */
  @NonNull
  public final Appstyle1ToolbarBinding tbLmsNotes;

  /**
   * The toolbar argument is a binding, not a View, so callers must bind the toolbar view before
   * constructing.
   */
  public LmsNotesActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView flLmsNotesContainer, Appstyle1ToolbarBinding tbLmsNotes) {
    super(_root, 0, _bindingComponent);
    this.flLmsNotesContainer = flLmsNotesContainer;
    this.tbLmsNotes = tbLmsNotes;
  }

  @NonNull
  public static LmsNotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LmsNotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LmsNotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if the object returned for this layout is not a
    // LmsNotesActivityBinding.
    return (LmsNotesActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_notes_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LmsNotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (LmsNotesActivityBinding)ViewDataBinding.n(inflater, R.layout.lms_notes_activity, null, false, component);
  }

  public static LmsNotesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LmsNotesActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LmsNotesActivityBinding)ViewDataBinding.i(view, R.layout.lms_notes_activity, component);
  }
}
