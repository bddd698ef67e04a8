/*
 * A dialog that back or outside touches can't close, showing two fixed benefit lines and passing
 * its accept and "no" taps to a listener the host sets. The listener is a plain field and is not
 * kept in the arguments or saved state, so a dialog recreated by the system has none until the
 * host sets it again. Until then, taps on either button do nothing.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.R;
import net.cyritro.databinding.AlertDiscExpDialogFragmentBinding;
import net.cyritro.features.base.BaseDialogFragment;
import net.cyritro.libuniversiacore.OnSafeClickListener;

/** Explains what the promotions disclaimer brings before it is asked for: accept goes on to it, "no" stops. */
public class AlertDisclaimerExplanationFragment extends BaseDialogFragment {

    private DisclaimerExplanationOnClickListener mListener;

    public void setExpDisclaimerListener(DisclaimerExplanationOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the user leaves the dialog only through one of its two buttons and
        // the host always learns the choice.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AlertDiscExpDialogFragmentBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.alert_disc_exp_dialog_fragment, container, false);
        // Both benefit strings come from the net.cyritro.us resources and share one text view, one
        // line each.
        binding.tvBenefitsText.setText(getString(net.cyritro.us.R.string.ON_BOARDING_BENEFITS_FIXED_1)
                + "\n" + getString(net.cyritro.us.R.string.ON_BOARDING_BENEFITS_FIXED_2));
        binding.btnDiscAccept.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // With no listener set, the tap is ignored and the dialog stays open.
                if (mListener != null) mListener.onAcceptExplanation();
            }
        });
        binding.tvNoquiero.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (mListener != null) mListener.onCancelExplanation();
            }
        });
        return binding.getRoot();
    }

    /**
     * The host implements this: the "no" text calls onCancelExplanation and the accept button
     * calls onAcceptExplanation.
     */
    public interface DisclaimerExplanationOnClickListener {
        void onCancelExplanation();

        void onAcceptExplanation();
    }
}
