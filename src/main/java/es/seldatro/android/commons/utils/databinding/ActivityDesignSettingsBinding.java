/*
 * Wraps the design-settings layout: inflate builds the view tree from
 * R.layout.activity_design_settings, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by id and packs them into one holder whose fields are all
 * final and set once in the private constructor, so a holder only exists after all ten children
 * were found. Callers either inflate a fresh tree or call bind on a view they already have, and
 * getRoot returns the LinearLayout, for example as an activity's content view.
 */
package es.seldatro.android.commons.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.commons.utils.R;

public final class ActivityDesignSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox darkModeCheckBox;

  @NonNull
  public final Button darkModeColorButton;

  @NonNull
  public final TextView flavorNameTextView;

  @NonNull
  public final CheckBox forceDarModeCheckBox;

  @NonNull
  public final Button primaryColorButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button secondaryColorButton;

  @NonNull
  public final Button tertiaryColorButton;

  @NonNull
  public final Button textColorOnPrimaryButton;

  @NonNull
  public final Button textColorOnSecondaryButton;

  private ActivityDesignSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox darkModeCheckBox, @NonNull Button darkModeColorButton,
      @NonNull TextView flavorNameTextView, @NonNull CheckBox forceDarModeCheckBox,
      @NonNull Button primaryColorButton, @NonNull Button resetButton,
      @NonNull Button secondaryColorButton, @NonNull Button tertiaryColorButton,
      @NonNull Button textColorOnPrimaryButton, @NonNull Button textColorOnSecondaryButton) {
    this.rootView = rootView;
    this.darkModeCheckBox = darkModeCheckBox;
    this.darkModeColorButton = darkModeColorButton;
    this.flavorNameTextView = flavorNameTextView;
    this.forceDarModeCheckBox = forceDarModeCheckBox;
    this.primaryColorButton = primaryColorButton;
    this.resetButton = resetButton;
    this.secondaryColorButton = secondaryColorButton;
    this.tertiaryColorButton = tertiaryColorButton;
    this.textColorOnPrimaryButton = textColorOnPrimaryButton;
    this.textColorOnSecondaryButton = textColorOnSecondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without attaching; inflating with attach true would return the parent instead of the layout
    // root, so attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_design_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignSettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; a complete lookup leaves through the return inside, so only failures reach the code
    // after the block.
    missingId: {
      id = R.id.darkModeCheckBox;
      // findChildViewById searches rootView's descendants and yields null when none has this id;
      // the assignment casts the result, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      CheckBox darkModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (darkModeCheckBox == null) {
        break missingId;
      }

      id = R.id.darkModeColorButton;
      Button darkModeColorButton = ViewBindings.findChildViewById(rootView, id);
      if (darkModeColorButton == null) {
        break missingId;
      }

      id = R.id.flavorNameTextView;
      TextView flavorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (flavorNameTextView == null) {
        break missingId;
      }

      id = R.id.forceDarModeCheckBox;
      CheckBox forceDarModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forceDarModeCheckBox == null) {
        break missingId;
      }

      id = R.id.primaryColorButton;
      Button primaryColorButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryColorButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.secondaryColorButton;
      Button secondaryColorButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryColorButton == null) {
        break missingId;
      }

      id = R.id.tertiaryColorButton;
      Button tertiaryColorButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryColorButton == null) {
        break missingId;
      }

      id = R.id.textColorOnPrimaryButton;
      Button textColorOnPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (textColorOnPrimaryButton == null) {
        break missingId;
      }

      id = R.id.textColorOnSecondaryButton;
      Button textColorOnSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (textColorOnSecondaryButton == null) {
        break missingId;
      }

      // The root itself is not looked up, so bind requires it to be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDesignSettingsBinding((LinearLayout) rootView, darkModeCheckBox,
          darkModeColorButton, flavorNameTextView, forceDarModeCheckBox, primaryColorButton,
          resetButton, secondaryColorButton, tertiaryColorButton, textColorOnPrimaryButton,
          textColorOnSecondaryButton);
    }
    // Example: if the first four lookups succeed and primaryColorButton is absent, id holds
    // R.id.primaryColorButton, the later lookups never run, and the message ends with that id's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail at bind time instead of at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
