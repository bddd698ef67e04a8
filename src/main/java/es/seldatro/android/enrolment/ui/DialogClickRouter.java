/*
 * Sends a dialog button click to one of three static EnrolmentActivity handlers, chosen by the
 * kind fixed at construction, so one listener class serves several dialogs.
 */
package es.seldatro.android.enrolment.ui;

import android.content.DialogInterface;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
  public final int kind;
  public final EnrolmentActivity activity;

  public DialogClickRouter(EnrolmentActivity a, int kind) {
    this.kind = kind;
    this.activity = a;
  }

  @Override
  public final void onClick(DialogInterface d, int which) {
    // Kinds 0 and 1 pick the two terms handlers; any other value, not just 2, goes to the source
    // dialog handler.
    switch (kind) {
      case 0 -> EnrolmentActivity.onTermsAccepted(activity, d, which);
      case 1 -> EnrolmentActivity.onTermsDeclined(activity, d, which);
      default -> EnrolmentActivity.onSourceDialogOk(activity, d, which);
    }
  }
}
