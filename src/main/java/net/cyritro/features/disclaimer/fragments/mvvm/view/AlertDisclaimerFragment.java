/*
 * Shows a full-screen, non-cancelable dialog with a titled HTML disclaimer and, optionally, a
 * second titled HTML section below it. Click results go to a registered DisclaimerOnClickListener.
 * Callers configure text, type, mode and listener through the setters before the view is created,
 * because onCreateView reads those fields once to fill the layout. The accept button is enabled
 * once the content fits without scrolling or the user scrolls to its exact bottom. INFO mode
 * replaces the accept and cancel row with a close button that dismisses the dialog itself.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.R;
import net.cyritro.databinding.AlertDisclaimerAppBinding;
import net.cyritro.features.base.BaseDialogFragment;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

public class AlertDisclaimerFragment extends BaseDialogFragment {

	public static final String TAG = "AlertDisclaimerFragment";
	private String mMainTitle;
	/**
	 * Empty by default; the bottom section is shown only when both this and mTitleBottom are
	 * non-empty, and an empty value also hides the top title view.
	 */
	private String mTitleTop = "";
	private String mTitleBottom = "";
	private String mContent;
	private String mAcceptText;
	private LibConnectDisclaimersInfoResponse.DisclaimerType mDisclaimerType;
	private AlertDisclaimerAppBinding mBinding;
	private String mContentBottom = "";
	/**
	 * ACCEPT is the default, so the button row is shown unless setMode switches to INFO.
	 */
	private DisclaimerMode mMode = DisclaimerMode.ACCEPT;
	private boolean mCloseVisible = false;
	/**
	 * Only read as a parameter for the PROMOTION_PRIVACY screen-view analytics event.
	 */
	private boolean mIsShownNotifsFragment = false;

	public enum DisclaimerMode {
		ACCEPT,
		INFO
	}

	public interface DisclaimerOnClickListener {
		void onAcceptDisclaimer();
		void onCancelDisclaimer();
	}

	private DisclaimerOnClickListener mDisclaimerListener;

	public AlertDisclaimerFragment() {
		// Defaulting to LOGIN_LEGAL means no screen-view event is logged unless setType selects
		// PROMOTION_PRIVACY.
		mDisclaimerType = LibConnectDisclaimersInfoResponse.DisclaimerType.LOGIN_LEGAL;
	}

	/*****************/
	/** CALLBACKS **/
	/*****************/

	private final OnSafeClickListener mClickListener = new OnSafeClickListener() {
		// Accept and top close only notify the listener, which decides whether to dismiss. With no
		// listener set, those two buttons do nothing. btnClose dismisses the dialog directly.
		@Override public void onSafeClick(View v) {
			switch (v.getId()) {
				case R.id.btnDiscAccept: {
					if (mDisclaimerListener != null) {
						mDisclaimerListener.onAcceptDisclaimer();
					}
					break;
				}
				case R.id.btnTopClose: {
					if (mDisclaimerListener != null) {
						mDisclaimerListener.onCancelDisclaimer();
					}
					break;
				}
				case R.id.btnClose: {
					// Allowing state loss avoids the IllegalStateException a plain dismiss throws
					// if the host state has already been saved.
					dismissAllowingStateLoss();
					break;
				}
			}
		}
	};

	private void setupScreenViewAnalytics() {
		if (mDisclaimerType.equals(LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY))
			logAnalyticsNew(
					AnalyticsPromotions.Companion.getParamsShowDisclaimer(mIsShownNotifsFragment),
					"screen_view"
			);
	}

	/********************/
	/** FRAGMENT LIFE CYCLE **/
	/*******************/

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The style has to be set here, before the dialog is built, or it is not applied.
		setStyle(STYLE_NORMAL, R.style.DialogTheme);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.alert_disclaimer_app, container, false);

		// Back presses and outside touches cannot close the dialog, so the user has to use one of
		// the buttons.
		setCancelable(false);

		mBinding.btnDiscAccept.setOnClickListener(mClickListener);
		mBinding.btnTopClose.setOnClickListener(mClickListener);
		mBinding.btnClose.setOnClickListener(mClickListener);

		// Enable accept right away when the content fits without scrolling
		mBinding.scrollLogDisc.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			int innerHeight = mBinding.scrollLogDisc.getMeasuredHeight();
			int treeHeight = mBinding.scrollLogDisc.getChildAt(0).getHeight();
			// Example: scroll view measured at 800 with a 600-tall child gives dif 200, which
			// enables accept. This listener stays registered and never disables the button.
			int dif = innerHeight - treeHeight;
			if (dif >= 0) {
				mBinding.btnDiscAccept.setEnabled(true);
			}
		});

		// Enable accept once the user has scrolled to the bottom
		mBinding.scrollLogDisc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Bottom edge of the last child, compared below with the bottom of the visible
				// window.
				int sumNeeded = mBinding.scrollLogDisc.getChildAt(mBinding.scrollLogDisc.getChildCount() - 1)
						.getBottom();

				int windowHeight = mBinding.scrollLogDisc.getHeight();
				int sumHas = windowHeight + mBinding.scrollLogDisc.getScrollY();

				// Example: child bottom 2000, height 800, scrollY 1200 gives 0 and enables accept.
				// At scrollY 1199 the result is 1 and the button stays as it was.
				int dif = (sumNeeded - sumHas);

				AppLog.i(getClass().getSimpleName(), "DIFF. " + dif);

				if (dif == 0) {
					mBinding.btnDiscAccept.setEnabled(true);
				}
			}
		});

		mBinding.disclaimerTitle.setText(mMainTitle);

		// The top title view is hidden when no top title was set.
		if (!StringUtils.isEmptyOrNull(mTitleTop)) {
			mBinding.disclaimerTitleTop.setText(mTitleTop);
		} else {
			mBinding.disclaimerTitleTop.setVisibility(View.GONE);
		}

		HtmlParser.TextViewParams parserParams = new HtmlParser.TextViewParams(null, null, mContent);
		mBinding.disclaimerContent.setText(HtmlParser.setTextViewHTML(parserParams, getActivity(), false));
		// LinkMovementMethod makes links in the parsed HTML clickable.
		mBinding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
		mBinding.btnDiscAccept.setText(mAcceptText);

		if (mMode == DisclaimerMode.ACCEPT) {
			mBinding.frameButtons.setVisibility(View.VISIBLE);
			mBinding.frameClose.setVisibility(View.GONE);
		} else if (mMode == DisclaimerMode.INFO) {
			mBinding.frameButtons.setVisibility(View.GONE);
			mBinding.frameClose.setVisibility(View.VISIBLE);
			// INFO mode also hides both section titles, even when they were set.
			mBinding.disclaimerTitleTop.setVisibility(View.GONE);
			mBinding.disclaimerTitleBottom.setVisibility(View.GONE);
		}

		// The bottom section needs both titles. When it is shown, the top title is set again and
		// the bottom HTML is parsed like the main content.
		if (StringUtils.isEmptyOrNull(mTitleBottom) || StringUtils.isEmptyOrNull(mTitleTop)) {
			mBinding.rlDisclaimerBottom.setVisibility(View.GONE);
		} else {
			mBinding.disclaimerTitleTop.setText(mTitleTop);
			mBinding.disclaimerTitleBottom.setText(mTitleBottom);

			HtmlParser.TextViewParams parserParamsBottom = new HtmlParser.TextViewParams(null, null, mContentBottom);
			mBinding.disclaimerContentBottom.setText(HtmlParser.setTextViewHTML(parserParamsBottom, getActivity(), false));
			mBinding.disclaimerContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// INVISIBLE rather than GONE keeps the button's space in the layout.
		mBinding.btnTopClose.setVisibility(mCloseVisible ? View.VISIBLE : View.INVISIBLE);

		// This runs on every view creation, so a recreated dialog logs the event again.
		setupScreenViewAnalytics();

		return mBinding.getRoot();
	}

	@Override
	public void onStart() {
		super.onStart();

		Dialog dialog = getDialog();
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			// Sizing is done in onStart because the dialog window exists by then, and this
			// overrides the theme's default size to fill the screen.
			dialog.getWindow().setLayout(width, height);
		}
	}

	/**********/
	/** UTIL **/
	/**********/

	public void setMainTitle(String mainTitle) {
		// Setters only store values. onCreateView reads them, so calling a setter after the view
		// exists does not update what is shown.
		mMainTitle = mainTitle;
	}

	public void setTitleTop(String title) {
		mTitleTop = title;
	}

	public void setTitleBottom(String title) {
		mTitleBottom = title;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setContentBottom(String content) {
		mContentBottom = content;
	}

	public void setAcceptTextButton(String acceptText) {
		mAcceptText = acceptText;
	}

	public void setType(LibConnectDisclaimersInfoResponse.DisclaimerType disclaimerType) {
		mDisclaimerType = disclaimerType;
	}

	public void setMode(DisclaimerMode mode) {
		mMode = mode;
	}

	public void setDisclaimerListener(DisclaimerOnClickListener disclaimerListener) {
		mDisclaimerListener = disclaimerListener;
	}

	public void setCloseVisible(boolean close) {
		mCloseVisible = close;
	}

	public void setIsShownInNotifsFragment(boolean isShownOnNotifs) {
		mIsShownNotifsFragment = isShownOnNotifs;
	}
}
