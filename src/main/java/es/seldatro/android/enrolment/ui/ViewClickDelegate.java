/*
 * Wraps a view click listener and forwards each click, with that listener, to an EnrolmentActivity
 * static dispatcher: kind 0 goes to the accept one, any other value to the cancel one.
 */
package es.seldatro.android.enrolment.ui;

import android.view.View;

public final class ViewClickDelegate implements View.OnClickListener {
  public final int kind;
  public final View.OnClickListener listener;

  public ViewClickDelegate(View.OnClickListener l, int kind) {
    this.kind = kind;
    this.listener = l;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0 -> EnrolmentActivity.dispatchAcceptClick(listener, v);
      default -> EnrolmentActivity.dispatchCancelClick(listener, v);
    }
  }
}
