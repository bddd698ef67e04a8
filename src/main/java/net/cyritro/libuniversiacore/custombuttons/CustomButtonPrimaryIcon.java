package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.R;

/** The app's primary button (the variant laid out with an icon beside its text). */
public class CustomButtonPrimaryIcon extends CustomButton {
    public CustomButtonPrimaryIcon(Context context) {
        this(context, null);
    }

    public CustomButtonPrimaryIcon(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.core_button_primary, R.color.core_button_primary_text);
    }
}
