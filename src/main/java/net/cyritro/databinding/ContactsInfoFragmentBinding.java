/*
 * Declares the typed binding for R.layout.contacts_info_fragment and its static entry points, with
 * ContactsInfoFragmentBindingImpl as the concrete subclass. Overloads without a component take
 * DataBindingUtil's default component and forward to their deprecated twins. The twins pass the
 * layout id to a ViewDataBinding helper and cast the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Typed holder for R.layout.contacts_info_fragment (data binding, no variables, no views bound). */
public abstract class ContactsInfoFragmentBinding extends ViewDataBinding {

  /**
   * Protected so only subclasses can build one; the root and component go directly to
   * ViewDataBinding.
   */
  protected ContactsInfoFragmentBinding(Object _bindingComponent, View _root) {
    super(_root, 0, _bindingComponent);
  }

  @NonNull
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the returned object is not a
    // ContactsInfoFragmentBinding.
    return (ContactsInfoFragmentBinding)ViewDataBinding.n(inflater, R.layout.contacts_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ContactsInfoFragmentBinding)ViewDataBinding.n(inflater, R.layout.contacts_info_fragment, null, false, component);
  }

  public static ContactsInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactsInfoFragmentBinding)ViewDataBinding.i(view, R.layout.contacts_info_fragment, component);
  }
}
