/*
 * Holds typed references to the views of the contact detail layout, so callers need no id lookups
 * of their own. Both inflate overloads end in bind. bind walks the required child ids in a fixed
 * order and either builds the binding from all of them or throws a NullPointerException naming the
 * first id it failed to find. The root view must be a LinearLayout, and it is stored twice: as the
 * private root and as llDirContactContainer.
 */
package net.cyritro.dynDirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynDirectory.R;

public final class DirActivityContactDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowEmails;

  @NonNull
  public final AppCompatImageView ivArrowPhones;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Same object as the root view, not a separate child; bind sets it by casting rootView rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout llDirContactContainer;

  @NonNull
  public final LinearLayout llEmails;

  @NonNull
  public final LinearLayout llPhones;

  @NonNull
  public final LinearLayout rlContactHeader;

  @NonNull
  public final RecyclerView rvFiliationList;

  @NonNull
  public final Toolbar tbDirContact;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvEmailsTitle;

  @NonNull
  public final AppCompatTextView tvPhonesTitle;

  private DirActivityContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrowEmails, @NonNull AppCompatImageView ivArrowPhones,
      @NonNull AppCompatImageView ivPhoto, @NonNull LinearLayout llDirContactContainer,
      @NonNull LinearLayout llEmails, @NonNull LinearLayout llPhones,
      @NonNull LinearLayout rlContactHeader, @NonNull RecyclerView rvFiliationList,
      @NonNull Toolbar tbDirContact, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvEmailsTitle, @NonNull AppCompatTextView tvPhonesTitle) {
    this.rootView = rootView;
    this.ivArrowEmails = ivArrowEmails;
    this.ivArrowPhones = ivArrowPhones;
    this.ivPhoto = ivPhoto;
    this.llDirContactContainer = llDirContactContainer;
    this.llEmails = llEmails;
    this.llPhones = llPhones;
    this.rlContactHeader = rlContactHeader;
    this.rvFiliationList = rvFiliationList;
    this.tbDirContact = tbDirContact;
    this.tvContactName = tvContactName;
    this.tvEmailsTitle = tvEmailsTitle;
    this.tvPhonesTitle = tvPhonesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own top view
    // instead of the parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dir_activity_contact_detail, parent, false);
    // Attaching needs a non-null parent; a call with attachToParent true and a null parent fails
    // here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirActivityContactDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow_emails;
      AppCompatImageView ivArrowEmails = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEmails == null) {
        break missingId;
      }

      id = R.id.iv_arrow_phones;
      AppCompatImageView ivArrowPhones = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPhones == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root itself is this container, so a root that is not a LinearLayout throws
      // ClassCastException here, after the three image views were already found.
      LinearLayout llDirContactContainer = (LinearLayout) rootView;

      id = R.id.ll_emails;
      LinearLayout llEmails = ViewBindings.findChildViewById(rootView, id);
      if (llEmails == null) {
        break missingId;
      }

      id = R.id.ll_phones;
      LinearLayout llPhones = ViewBindings.findChildViewById(rootView, id);
      if (llPhones == null) {
        break missingId;
      }

      id = R.id.rl_contact_header;
      LinearLayout rlContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlContactHeader == null) {
        break missingId;
      }

      id = R.id.rv_filiation_list;
      RecyclerView rvFiliationList = ViewBindings.findChildViewById(rootView, id);
      if (rvFiliationList == null) {
        break missingId;
      }

      id = R.id.tb_dir_contact;
      Toolbar tbDirContact = ViewBindings.findChildViewById(rootView, id);
      if (tbDirContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_emails_title;
      AppCompatTextView tvEmailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_phones_title;
      AppCompatTextView tvPhonesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; rootView is cast again for the
      // private root field.
      return new DirActivityContactDetailBinding((LinearLayout) rootView, ivArrowEmails,
          ivArrowPhones, ivPhoto, llDirContactContainer, llEmails, llPhones, rlContactHeader,
          rvFiliationList, tbDirContact, tvContactName, tvEmailsTitle, tvPhonesTitle);
    }
    // For example, if iv_arrow_emails and iv_arrow_phones are found but iv_photo is not, id still
    // holds R.id.iv_photo here, and the message ends with that id's full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
