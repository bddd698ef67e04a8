/*
 * Reuses the parent panel's toggle with the widget error text. The retry shows only when a refresh
 * listener is given, and clicking it hides the panel before calling refresh.
 */
package net.cyritro.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.R;
import net.cyritro.utils.IRefreshListener;

/** The state panel of a home widget: an error with a retry. */
public class NotFoundWidgetRelativeLayout extends NotFoundRelativeLayout {

    public NotFoundWidgetRelativeLayout(Context context) {
        super(context);
    }

    public NotFoundWidgetRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleErrorPanel(boolean show, IRefreshListener refreshListener) {
        toggle(show, R.string.WIDGET_ERROR_BODY, refreshListener);
    }
}
