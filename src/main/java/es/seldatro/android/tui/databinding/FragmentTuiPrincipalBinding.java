/*
 * Gives typed, non-null references to the root and six child views of the fragment_tui_principal
 * layout. Either inflate overload inflates the layout and hands the root to bind, which looks up
 * each child by ID in a fixed order and passes them all to the private constructor. Since a
 * binding can only be created through bind, every public field is set once one exists. If any
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package es.seldatro.android.tui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.ui.views.synchropagers.SynchronizedPagers;

public final class FragmentTuiPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContenedorFAQ;

  @NonNull
  public final SynchronizedPagers containerTuiCards;

  @NonNull
  public final ConstraintLayout containerTuiSelector;

  @NonNull
  public final RecyclerView rvPillsFaq;

  @NonNull
  public final ScrollView svContenidoTui;

  @NonNull
  public final TextView tvFaqLayout;

  private FragmentTuiPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContenedorFAQ, @NonNull SynchronizedPagers containerTuiCards,
      @NonNull ConstraintLayout containerTuiSelector, @NonNull RecyclerView rvPillsFaq,
      @NonNull ScrollView svContenidoTui, @NonNull TextView tvFaqLayout) {
    this.rootView = rootView;
    this.clContenedorFAQ = clContenedorFAQ;
    this.containerTuiCards = containerTuiCards;
    this.containerTuiSelector = containerTuiSelector;
    this.rvPillsFaq = rvPillsFaq;
    this.svContenidoTui = svContenidoTui;
    this.tvFaqLayout = tvFaqLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuiPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuiPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches on its own; a non-null parent
    // only supplies layout params, and attaching is left to the step below. Passing attachToParent
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_tui_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuiPrincipalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. For example, if clContenedorFAQ exists but container_tui_cards does not, the
    // second break fires and the message names container_tui_cards.
    missingId: {
      id = R.id.clContenedorFAQ;
      ConstraintLayout clContenedorFAQ = ViewBindings.findChildViewById(rootView, id);
      if (clContenedorFAQ == null) {
        break missingId;
      }

      id = R.id.container_tui_cards;
      SynchronizedPagers containerTuiCards = ViewBindings.findChildViewById(rootView, id);
      if (containerTuiCards == null) {
        break missingId;
      }

      id = R.id.container_tui_selector;
      ConstraintLayout containerTuiSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerTuiSelector == null) {
        break missingId;
      }

      id = R.id.rv_pills_faq;
      RecyclerView rvPillsFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvPillsFaq == null) {
        break missingId;
      }

      id = R.id.svContenidoTui;
      ScrollView svContenidoTui = ViewBindings.findChildViewById(rootView, id);
      if (svContenidoTui == null) {
        break missingId;
      }

      id = R.id.tv_faq_layout;
      TextView tvFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all six children were found.
      return new FragmentTuiPrincipalBinding((ConstraintLayout) rootView, clContenedorFAQ,
          containerTuiCards, containerTuiSelector, rvPillsFaq, svContenidoTui, tvFaqLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
