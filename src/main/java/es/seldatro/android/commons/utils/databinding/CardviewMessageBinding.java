/*
 * Binds the message-card layout: inflate builds R.layout.cardview_message and bind collects its
 * three buttons, card, icon, inner layout, progress bar and two text views into one holder. The
 * FrameLayout root appears twice, as the private rootView returned by getRoot and as the public
 * frameCardViewMessage, both pointing at the same object. Lookups run in a fixed order and the
 * first missing view aborts with a NullPointerException naming its id, so a holder only exists
 * once all nine looked-up views were found.
 */
package es.seldatro.android.commons.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.commons.utils.R;

public final class CardviewMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAceptar;

  @NonNull
  public final Button buttonAyuda;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final CardView cardViewMessage;

  /**
   * Not found by id but taken from the root itself, so it is present whenever bind completes.
   */
  @NonNull
  public final FrameLayout frameCardViewMessage;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private CardviewMessageBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAceptar,
      @NonNull Button buttonAyuda, @NonNull Button buttonCancelar,
      @NonNull CardView cardViewMessage, @NonNull FrameLayout frameCardViewMessage,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout layoutMessage,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAceptar = buttonAceptar;
    this.buttonAyuda = buttonAyuda;
    this.buttonCancelar = buttonCancelar;
    this.cardViewMessage = cardViewMessage;
    this.frameCardViewMessage = frameCardViewMessage;
    this.imageViewIcon = imageViewIcon;
    this.layoutMessage = layoutMessage;
    this.progressBarLoading = progressBarLoading;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below so bind always gets the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.cardview_message, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMessageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view; success returns from inside, so
    // the lines after the block run only on failure.
    missingId: {
      id = R.id.buttonAceptar;
      Button buttonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAceptar == null) {
        break missingId;
      }

      id = R.id.buttonAyuda;
      Button buttonAyuda = ViewBindings.findChildViewById(rootView, id);
      if (buttonAyuda == null) {
        break missingId;
      }

      id = R.id.buttonCancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.cardViewMessage;
      CardView cardViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessage == null) {
        break missingId;
      }

      // The root is cast rather than searched and id is not updated, so a root that is not a
      // FrameLayout throws ClassCastException here instead of producing the missing-view message.
      FrameLayout frameCardViewMessage = (FrameLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside frameCardViewMessage, giving the
      // holder two references to the same FrameLayout.
      return new CardviewMessageBinding((FrameLayout) rootView, buttonAceptar, buttonAyuda,
          buttonCancelar, cardViewMessage, frameCardViewMessage, imageViewIcon, layoutMessage,
          progressBarLoading, textViewMessage, textViewTitle);
    }
    // Example: if buttonAceptar and buttonAyuda are found but buttonCancelar is not, id holds
    // R.id.buttonCancelar, no later lookup runs, and getResourceName turns it into the
    // package:type/entry name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
