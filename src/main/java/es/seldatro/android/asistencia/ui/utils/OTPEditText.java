/*
 * Configures the code field in the constructor chain, so the keyboard, length limit and spacing
 * apply whether the field is built in code or inflated from a layout.
 */
package es.seldatro.android.asistencia.ui.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a numeric attendance code (one-time password style): digits only, at most
 * {@link #LONGITUD_CODIGO} of them.
 */
public class OTPEditText extends AppCompatEditText {
    public static final int LONGITUD_CODIGO = 6;

    public OTPEditText(Context context) {
        this(context, null);
    }

    public OTPEditText(Context context, AttributeSet attrs) {
        // Uses the platform edit-text style as the default, as a plain EditText inflated from XML
        // would.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OTPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set before, including a maxLength from layout attributes; longer
        // input is cut to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LONGITUD_CODIGO)});
        setLetterSpacing(0.5f);
    }
}
