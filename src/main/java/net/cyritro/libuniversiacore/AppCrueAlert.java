/*
 * Shows a non-cancelable dialog with an optional icon, title, description and up to three buttons,
 * each part hidden when its text or resource is null. Values arrive through the full constructor
 * or the setters. onSaveInstanceState writes them to the bundle and onCreate reads them back after
 * recreation. onCreateView inflates the layout, looks up the views and calls setupViews to apply
 * the values. A button click dismisses the dialog and then reports cancel, custom or accept to the
 * listener, if one was given.
 */
package net.cyritro.libuniversiacore;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import java.util.Objects;

public class AppCrueAlert extends BaseDialogFragment {
    /**
     * Not written to the saved state, so after recreation through the no-argument constructor it
     * stays null and the buttons only dismiss.
     */
    private AppCrueAlert.AppCrueAlertListener mAlertClickCallback;
    /**
     * Resource ids are boxed so that null can mean "not set"; setupViews skips the style or color
     * for a null value.
     */
    private Integer mColorBtnRes;
    private Integer mColorTextsRes;
    private Integer mIconRes;
    private Integer mStyleBtnRes;
    private Integer mStyleDescRes;
    private Integer mStyleTitleRes;
    private ImageView iconView;
    private String mBtnTextCancel;
    private String mBtnTextCustom;
    private String mBtnTextOk;
    private String mTextDesc;
    private String mTextTitle;
    private Button btnCancel;
    private Button btnCustom;
    private Button btnOk;
    private TextView txtDescription;
    private TextView txtTitle;
    public static String TAG = "AppCrueAlert";
    /**
     * All three buttons share this listener, and the view id picks the callback. The dialog is
     * dismissed before the callback runs. dismissAllowingStateLoss still dismisses when the state
     * has already been saved.
     */
    private OnSafeClickListener mOnSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View view) {
            if (view.getId() == R.id.btnCancel) {
                AppCrueAlert.this.dismissAllowingStateLoss();
                if (AppCrueAlert.this.mAlertClickCallback != null) {
                    AppCrueAlert.this.mAlertClickCallback.onCancel();
                }
            } else if (view.getId() == R.id.btnCustom) {
                AppCrueAlert.this.dismissAllowingStateLoss();
                if (AppCrueAlert.this.mAlertClickCallback != null) {
                    AppCrueAlert.this.mAlertClickCallback.onCustomButtonClicked();
                }
            } else if (view.getId() == R.id.btnOk) {
                AppCrueAlert.this.dismissAllowingStateLoss();
                if (AppCrueAlert.this.mAlertClickCallback != null) {
                    AppCrueAlert.this.mAlertClickCallback.onAccept();
                }
            }
        }
    };


    /**
     * Takes every value at once; a null text or resource hides, or leaves unstyled, the matching
     * part in setupViews. The framework recreates fragments with the no-argument constructor, so
     * after that these values come only from the saved-state bundle.
     */
    public AppCrueAlert(Integer mColorBtnRes, Integer mColorTextsRes, Integer mStyleTitleRes,
                        Integer mStyleDescRes, Integer mStyleBtnRes, Integer mIconRes,
                        String mTextTitle, String mTextDesc, String mBtnTextOk,
                        String mBtnTextCancel, String mBtnTextCustom, AppCrueAlert.AppCrueAlertListener alertClickCallback) {
        this.mColorBtnRes = mColorBtnRes;
        this.mColorTextsRes = mColorTextsRes;
        this.mStyleDescRes = mStyleDescRes;
        this.mStyleTitleRes = mStyleTitleRes;
        this.mStyleBtnRes = mStyleBtnRes;
        this.mTextTitle = mTextTitle;
        this.mTextDesc = mTextDesc;
        this.mBtnTextOk = mBtnTextOk;
        this.mIconRes = mIconRes;
        this.mBtnTextCancel = mBtnTextCancel;
        this.mBtnTextCustom = mBtnTextCustom;
        this.mAlertClickCallback = alertClickCallback;
    }

    private void setupViews() {
        // Back presses and outside taps cannot close the dialog, so only the visible buttons can;
        // with all three button texts null, no button is shown at all.
        setCancelable(false);

        if (mStyleTitleRes != null) {
            TextViewCompat.setTextAppearance(txtTitle, mStyleTitleRes);
        }

        if (mStyleDescRes != null) {
            TextViewCompat.setTextAppearance(txtDescription, mStyleDescRes);
        }

        // A button appears only when its text is non-null; otherwise it is GONE and gets no click
        // listener. The text appearance is applied before the color, so mColorBtnRes overrides any
        // text color the style sets.
        if (mBtnTextOk != null) {
            if (mBtnTextOk != null) {
                btnOk.setText(mBtnTextOk);
            }
            if (mStyleBtnRes != null) {
                TextViewCompat.setTextAppearance(btnOk, mStyleBtnRes);
            }
            if (mColorBtnRes != null) {
                btnOk.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                mColorBtnRes));
            }
            btnOk.setOnClickListener(mOnSafeClickListener);
        } else {
            btnOk.setVisibility(View.GONE);
        }

        if (mBtnTextCancel != null) {
            if (mBtnTextCancel != null) {
                btnCancel.setText(mBtnTextCancel);
            }
            if (mStyleBtnRes != null) {
                TextViewCompat.setTextAppearance(btnCancel, mStyleBtnRes);
            }
            if (mColorBtnRes != null) {
                btnCancel.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                mColorBtnRes));
            }
            btnCancel.setOnClickListener(mOnSafeClickListener);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        if (mBtnTextCustom != null) {
            if (mBtnTextCustom != null) {
                btnCustom.setText(mBtnTextCustom);
            }
            if (mStyleBtnRes != null) {
                TextViewCompat.setTextAppearance(btnCustom, mStyleBtnRes);
            }
            if (mColorBtnRes != null) {
                btnCustom.setTextColor(
                        ContextCompat.getColor(
                                getContext(),
                                mColorBtnRes));
            }
            btnCustom.setOnClickListener(mOnSafeClickListener);
        } else {
            btnCustom.setVisibility(View.GONE);
        }

        // Title, description and icon follow the same rule: null makes the view GONE, so it takes
        // no space in the layout.
        if (mTextTitle != null) {
            txtTitle.setText(mTextTitle);
        } else {
            txtTitle.setVisibility(View.GONE);
        }

        if (mTextDesc != null) {
            txtDescription.setText(mTextDesc);
        } else {
            txtDescription.setVisibility(View.GONE);
        }

        if (mIconRes != null) {
            iconView.setImageResource(mIconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment receives a bundle; on first creation the values from the
        // constructor or setters stay as they are.
        if (savedInstanceState != null) {
            mColorBtnRes = (Integer) savedInstanceState.getSerializable("mColorBtnRes");
            mColorTextsRes = (Integer) savedInstanceState.getSerializable("mColorTextsRes");
            mIconRes = (Integer) savedInstanceState.getSerializable("mIconRes");
            mStyleBtnRes = (Integer) savedInstanceState.getSerializable("mStyleBtnRes");
            mStyleDescRes = (Integer) savedInstanceState.getSerializable("mStyleDescRes");
            mStyleTitleRes = (Integer) savedInstanceState.getSerializable("mStyleTitleRes");
            mBtnTextCancel = savedInstanceState.getString("mBtnTextCancel");
            mBtnTextCustom = savedInstanceState.getString("mBtnTextCustom");
            mBtnTextOk = savedInstanceState.getString("mBtnTextOk");
            mTextDesc = savedInstanceState.getString("mTextDesc");
            mTextTitle = savedInstanceState.getString("mTextTitle");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable keeps a null Integer distinct from a real resource id, which an int
        // put/get pair would turn into 0.
        outState.putSerializable("mColorBtnRes", mColorBtnRes);
        outState.putSerializable("mColorTextsRes", mColorTextsRes);
        outState.putSerializable("mIconRes", mIconRes);
        outState.putSerializable("mStyleBtnRes", mStyleBtnRes);
        outState.putSerializable("mStyleDescRes", mStyleDescRes);
        outState.putSerializable("mStyleTitleRes", mStyleTitleRes);
        outState.putString("mBtnTextCancel", mBtnTextCancel);
        outState.putString("mBtnTextCustom", mBtnTextCustom);
        outState.putString("mBtnTextOk", mBtnTextOk);
        outState.putString("mTextDesc", mTextDesc);
        outState.putString("mTextTitle", mTextTitle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.core_alert_appcrue, container, false);

        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCustom = rootView.findViewById(R.id.btnCustom);
        btnOk = rootView.findViewById(R.id.btnOk);
        txtDescription = rootView.findViewById(R.id.txtDesc);
        txtTitle = rootView.findViewById(R.id.txtTitle);
        iconView = rootView.findViewById(R.id.ivAlertIcon);
        // Clears the window's default background so only the inflated layout draws; getDialog must
        // be non-null here or this line throws.
        Objects.requireNonNull(getDialog().getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Runs only after every view is found, since setupViews writes into all of them.
        setupViews();

        return rootView;
    }

    /**
     * One method is called per button click, after the dismissal has started.
     */
    public interface AppCrueAlertListener {
        void onCancel();

        void onCustomButtonClicked();

        void onAccept();
    }

    public String getBtnTextCancel() {
        return mBtnTextCancel;
    }

    public String getBtnTextOk() {
        return mBtnTextOk;
    }

    /**
     * Setters only change fields; setupViews reads them in onCreateView, so a change made after
     * the view exists shows only when the view is created again.
     */
    public void setBtnTextCancel(String btnTextCancel) {
        mBtnTextCancel = btnTextCancel;
    }

    public void setBtnTextCustom(String btnTextCustom) {
        mBtnTextCustom = btnTextCustom;
    }

    public void setBtnTextOk(String btnTextOk) {
        mBtnTextOk = btnTextOk;
    }

    public void setTextDesc(String textDesc) {
        mTextDesc = textDesc;
    }

    public void setTextTitle(String textTitle) {
        mTextTitle = textTitle;
    }

    /**
     * Used by the framework on recreation; all fields then come from the saved bundle in onCreate,
     * and the listener stays null.
     */
    public AppCrueAlert() {
    }
}
