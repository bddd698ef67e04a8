/*
 * Sends a view click, together with the activity given at construction, to one of three
 * EnrolmentActivity static handlers. Kinds 0 and 1 pick the first two handlers, and any other
 * value picks the third.
 */
package es.seldatro.android.enrolment.ui;

import android.view.View;

public final class ViewClickRouter implements View.OnClickListener {
  public final int kind;
  public final EnrolmentActivity activity;

  public ViewClickRouter(EnrolmentActivity a, int kind) {
    this.kind = kind;
    this.activity = a;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0 -> EnrolmentActivity.onErrorHelpClick(activity, v);
      case 1 -> EnrolmentActivity.showTarjetaCanceladaOnClick(activity, v);
      default -> EnrolmentActivity.showFrameWellcomeOnClick(activity, v);
    }
  }
}
