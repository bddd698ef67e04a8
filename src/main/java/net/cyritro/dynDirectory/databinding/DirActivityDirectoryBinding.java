/*
 * Holds typed references to the views of the directory screen layout, including a nested binding
 * for the search app bar it includes. inflate always funnels into bind. bind looks up each
 * required child id in a fixed order, wraps the search view in its own binding, and returns a
 * binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a RelativeLayout, and it is stored both as the private root
 * and as rlDirContainer.
 */
package net.cyritro.dynDirectory.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynDirectory.R;

public final class DirActivityDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included search bar layout rather than the raw view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final DirAppbarSearchviewBinding dirSearchView;

  @NonNull
  public final AppCompatImageView ivNotConnection;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final LinearLayout lltapToRetry;

  /**
   * Same object as the root, assigned in bind by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rlDirContainer;

  @NonNull
  public final RelativeLayout rlNoConnection;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar tbDirectory;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvSubitleNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleNoData;

  private DirActivityDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull DirAppbarSearchviewBinding dirSearchView, @NonNull AppCompatImageView ivNotConnection,
      @NonNull AppCompatImageView ivRetry, @NonNull LinearLayout lltapToRetry,
      @NonNull RelativeLayout rlDirContainer, @NonNull RelativeLayout rlNoConnection,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlNotFoundLayout,
      @NonNull RecyclerView rvContacts, @NonNull Toolbar tbDirectory,
      @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvSubitleNoConnection,
      @NonNull AppCompatTextView tvTitleNoConnection, @NonNull AppCompatTextView tvTitleNoData) {
    this.rootView = rootView;
    this.dirSearchView = dirSearchView;
    this.ivNotConnection = ivNotConnection;
    this.ivRetry = ivRetry;
    this.lltapToRetry = lltapToRetry;
    this.rlDirContainer = rlDirContainer;
    this.rlNoConnection = rlNoConnection;
    this.rlNoData = rlNoData;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvContacts = rvContacts;
    this.tbDirectory = tbDirectory;
    this.tvHelp = tvHelp;
    this.tvSubitleNoConnection = tvSubitleNoConnection;
    this.tvTitleNoConnection = tvTitleNoConnection;
    this.tvTitleNoData = tvTitleNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to add getRoot to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than the parent, which
    // is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dir_activity_directory, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirActivityDirectoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.dir_search_view;
      // Looked up as a plain View because it is the root of an included layout whose own children
      // are bound next.
      View dirSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dirSearchView == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups, so anything it throws surfaces before
      // this layout's later ids are checked.
      DirAppbarSearchviewBinding binding_dirSearchView = DirAppbarSearchviewBinding.bind(dirSearchView);

      id = R.id.iv_not_connection;
      AppCompatImageView ivNotConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNotConnection == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.lltap_to_retry;
      LinearLayout lltapToRetry = ViewBindings.findChildViewById(rootView, id);
      if (lltapToRetry == null) {
        break missingId;
      }

      // Cast rather than looked up, because the container is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlDirContainer = (RelativeLayout) rootView;

      id = R.id.rl_no_connection;
      RelativeLayout rlNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlNoConnection == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_not_found_layout;
      RelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tb_directory;
      Toolbar tbDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tbDirectory == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_subitleNoConnection;
      AppCompatTextView tvSubitleNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubitleNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_titleNoConnection;
      AppCompatTextView tvTitleNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_titleNoData;
      AppCompatTextView tvTitleNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoData == null) {
        break missingId;
      }

      // Reached only when the search view and all twelve other lookups returned views.
      return new DirActivityDirectoryBinding((RelativeLayout) rootView, binding_dirSearchView,
          ivNotConnection, ivRetry, lltapToRetry, rlDirContainer, rlNoConnection, rlNoData,
          rlNotFoundLayout, rvContacts, tbDirectory, tvHelp, tvSubitleNoConnection,
          tvTitleNoConnection, tvTitleNoData);
    }
    // id holds whichever lookup broke out. For instance, if every view through rv_contacts exists
    // but tb_directory does not, the message names tb_directory's full resource name and the later
    // text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
