package net.cyritro.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cyritro.R;
import net.cyritro.utils.IRefreshListener;

/**
 * Full-screen state panel of a list screen: "no connection" (with a retry that calls the
 * screen's refresh listener) or "no data". Showing a panel shows this layout; hiding it hides the
 * layout too.
 */
public class NotFoundRelativeLayout extends RelativeLayout {
    private TextView mTitle;
    private TextView mRetry;

    public NotFoundRelativeLayout(Context context) {
        this(context, null);
    }

    public NotFoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_not_found_panel, this, true);
        mTitle = findViewById(R.id.tvNotFoundTitle);
        mRetry = findViewById(R.id.tvNotFoundRetry);
    }

    public void toggleNoConnectionPanel(boolean show, IRefreshListener refreshListener) {
        toggle(show, R.string.NO_INTERNET_BODY, refreshListener);
    }

    public void toggleNoDataPanel(boolean show) {
        toggle(show, R.string.NO_DATA_BODY, null);
    }

    protected void toggle(boolean show, int textRes, IRefreshListener refreshListener) {
        setVisibility(show ? View.VISIBLE : View.GONE);
        mTitle.setText(textRes);
        mRetry.setVisibility(refreshListener != null ? View.VISIBLE : View.GONE);
        mRetry.setOnClickListener(refreshListener == null ? null : v -> {
            setVisibility(View.GONE);
            refreshListener.onRefreshView();
        });
    }
}
