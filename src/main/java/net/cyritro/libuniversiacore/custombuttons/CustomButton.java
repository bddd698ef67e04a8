/*
 * Subclasses pick the background drawable and the text colour. The constructor builds the label,
 * copies android:text from the XML attributes and attaches the label to the frame. The enabled
 * state is set on the frame and mirrored onto the label, which also draws the frame's pressed
 * state.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's button: a rounded label (tvButtonBackground) inside a frame. Its text comes from
 * android:text or setText; setOnCustomClickListener takes the click (usually an
 * OnSafeClickListener); disabling the button disables and dims its label.
 */
public abstract class CustomButton extends FrameLayout {
    public final TextView tvButtonBackground;

    protected CustomButton(Context context, AttributeSet attrs, int backgroundRes, int textColorRes) {
        super(context, attrs);
        tvButtonBackground = new TextView(context);
        tvButtonBackground.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels and rounded; at density 2.0 this is 24 px on each side.
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tvButtonBackground.setPadding(pad, pad, pad, pad);
        tvButtonBackground.setBackgroundResource(backgroundRes);
        tvButtonBackground.setTextColor(ContextCompat.getColor(context, textColorRes));
        // The label takes the frame's drawable state, so its background selector reacts to presses
        // on the frame, which is what receives the clicks.
        tvButtonBackground.setDuplicateParentStateEnabled(true);
        // attrs is null when a one-argument constructor builds the button in code, so the label
        // stays empty until setText.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            // getText(0) is null when the XML sets no android:text, which leaves the label empty.
            tvButtonBackground.setText(a.getText(0));
            // recycle returns the TypedArray to the pool, so it must not be read after this.
            a.recycle();
        }
        addView(tvButtonBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The frame, not the label, is the click target; setOnCustomClickListener registers on it.
        setClickable(true);
    }

    public CharSequence getText() {
        return tvButtonBackground.getText();
    }

    public void setText(CharSequence text) {
        tvButtonBackground.setText(text);
    }

    public void setOnCustomClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setButtonEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        tvButtonBackground.setEnabled(enabled);
        // While disabled, the label is drawn at half opacity; enabling the button restores full
        // opacity.
        tvButtonBackground.setAlpha(enabled ? 1f : 0.5f);
    }
}
