/*
 * Runs a server-led enrolment wizard for the virtual card. On create it checks that the shared
 * modules are ready, builds the screen, synchronizes status and then reads the enrolment state.
 * processState turns each returned status into the next screen. Each user step (terms, photo,
 * birthday, phone, time slot, contact change) is sent by a LoggedTask whose listener passes the
 * reply back to processState, so the server decides which step comes next. Input and result
 * screens are EnrolmentDialogActivity instances started for result, and onActivityResult routes
 * each request code to a send, a step back or finishing; successful replies only advance the flow
 * while the enrolmentListener field is set, between onResume and onPause.
 */
package es.seldatro.android.enrolment.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.commons.network.objects.Notificacion;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.DrawableUtils;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.enrolment.network.task.GetEnrollmentTask;
import es.seldatro.android.enrolment.network.task.ISetEnrolmentListener;
import es.seldatro.android.enrolment.network.task.ModifyContactTask;
import es.seldatro.android.enrolment.network.task.SaveTermsConditionsTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentBirthdayTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentDataTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentPhoneTask;
import es.seldatro.android.enrolment.network.task.SetEnrolmentTimeSlotTask;
import es.seldatro.android.enrolment.network.task.SynchronizeStatusTask;
import es.seldatro.android.enrolment.utils.DateRangeHelper;
import es.seldatro.android.enrolment.utils.ImagePicker;
import es.seldatro.android.tui.network.task.LoggedTask;
import es.seldatro.android.tui.store.helpers.BitmapHelper;
import es.seldatro.android.tui.ui.MainVtuiActivity;
import es.seldatro.android.tui.ui.util.HelpHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import net.cyritro.base.Commons;

import timber.log.Timber;

/**
 * Handles its own three buttons through onClick and receives the results of every dialog, picker
 * and help screen it starts for result.
 */
public class EnrolmentActivity extends AppCompatActivity implements View.OnClickListener
{
	/**
	 * Handed to the phone dialog as DIALOG_INPUT_PATTERN together with an input size of 9;
	 * EnrolmentDialogActivity checks the typed value against it, not this class.
	 */
	public static final String PHONE_PATERN = "(6[[:digit:]]{8})|((71|72|73|74)[[:digit:]]{7})";
	/**
	 * Name of the file, inside the app's external pictures directory, where showPicker writes a
	 * photo supplied by the server so that ImagePicker can offer it by path.
	 */
	public final static String FILENAME_EXTERNAL_PHOTO = "external.bin";
	/**
	 * Used only with requestPermissions. It shares the value 1 with REQUEST_IMAGE_SELECT_PHOTO
	 * without clashing, because permission replies arrive in onRequestPermissionsResult, not
	 * onActivityResult.
	 */
	private final static int REQUEST_PERMISSIONS_ENROLMENT = 1;
	
	/**
	 * Activity request codes must stay distinct from each other: onActivityResult switches on
	 * them, and any code it does not know falls to the default branch, which finishes the
	 * activity.
	 */
	private final static int REQUEST_IMAGE_SELECT_PHOTO = 1;
	private final static int REQUEST_IMAGE_SHOW_PHOTO = 2;
	private final static int REQUEST_TARJETA_PENDIENTE = 3;
	private final static int REQUEST_TARJETA_CANCELADA = 4;
	private final static int REQUEST_DATOS_ERRONEOS = 5;
	private final static int REQUEST_IMAGE_ERROR_PHOTO = 6;
	private final static int REQUEST_INPUT_PHONE = 7;
	private final static int REQUEST_INPUT_BIRTHDAY = 8;
	private final static int REQUEST_INPUT_HORARIO = 9;
	/**
	 * Passed to HelpHelper.showForResult from the campaign-error help button, so that returning
	 * from help brings back the welcome frame.
	 */
	private final static int REQUEST_ERROR_CAMPAGNA = 10;
	private final static int REQUEST_USUARIO_NO_RESPONDE = 11;
	/**
	 * Matched with endsWith against ErrorResponse.getTipo(), so a fully qualified type name that
	 * ends in this simple name also matches.
	 */
	private static final String ERROR_CAMPAGNA = "CampaignNotStartedException";

	/**
	 * Both permissions are requested together whenever either one is missing; see checkPermisions.
	 */
	private static final String[] PERMISSIONS_ENROLMENT = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
	};

	/**
	 * Holds only the most recently started task, because every do...Async method overwrites it.
	 */
	private LoggedTask mLoggedTask;
	private TextView mTextViewWellcomeMensaje;

	/**
	 * Rebuilt on the same frame view by showAskFrame, showError and showMessageFrame, so
	 * hideMessageFrame hides whichever message was built last.
	 */
	private MensajeModal mMensajeModal;
	private Button mButonContinuar;
	private Button mButtonSalir;
	private Button mButtonAyudaPpal;

	/**
	 * Last value the user entered in the phone dialog (mBirthday below is the same for the
	 * birthday dialog). It is both sent to the server and used to prefill the dialog when a later
	 * dialog is cancelled and steps back to it.
	 */
	private String mPhoneNumber;
	private String mBirthday;

	/**
	 * True while the welcome frame is hidden. Back and up then finish the activity at once instead
	 * of asking for confirmation.
	 */
	private boolean mFinishOnBackPressed;

	/**
	 * Last reply that asked for a phone number, kept so that cancelling the time-slot dialog can
	 * reopen the phone dialog with the server's title and message.
	 */
	private TuiEnrolment mLastTuiPhone;

	/**
	 * Image taken from the picker. sendPhoto uploads it, and cancelling the birthday dialog shows
	 * its preview again.
	 */
	private ImagePicker.Result mCapturedImage;
	/**
	 * Last STATUS_NEW_USER reply that carried a notification. Whether it is null decides if
	 * showFrameWellcome shows the frame or reads state first, and it supplies the terms text, the
	 * allowed image sources and any photo held by the server.
	 */
	private TuiEnrolment mLastTuiUser;
	/**
	 * Kept so that cancelling the phone dialog can reopen the birthday dialog with the server's
	 * date limits.
	 */
	private TuiEnrolment mLastTuiBirthday;
	private TuiEnrolment mLastTimeSlot;
	private String mTimeSlot;
	/**
	 * Set once the terms dialog has been answered, so that Continuar then goes straight to photo
	 * selection; initComponents resets it to false.
	 */
	private boolean mTerminosCondicionesSolicitados;

	/**
	 * Recreated in onResume and at the start of onActivityResult, and cleared in onPause. The
	 * listener object re-reads this field, so a reply that arrives while the activity is paused
	 * does not move the flow on.
	 */
	private ISetEnrolmentListener enrolmentListener;

	/**
	 * Overload for texts supplied by the server: every extra is put even when it is null. The
	 * image is handed over through a static setter on EnrolmentDialogActivity before launch rather
	 * than as an extra.
	 */
	private void showDialogResult(int dialogMode, int requestCode, int dialogImage, String dialogTitle, String dialogAboveText, String dialogCode, String dialogTextOk, String dialogTextCancel, String dialogVerifyText, boolean activateHelp)
	{
		Intent intent = new Intent(this, EnrolmentDialogActivity.class);
		intent.putExtra("DIALOG_MODE", dialogMode);
		intent.putExtra("DIALOG_TITLE", dialogTitle);
		intent.putExtra("DIALOG_ABOVE_TEXT", dialogAboveText);
		intent.putExtra("DIALOG_CODE", dialogCode);
		intent.putExtra("DIALOG_TEXT_OK", dialogTextOk);
		intent.putExtra("DIALOG_TEXT_CANCEL", dialogTextCancel);
		intent.putExtra("DIALOG_VERIFY_TEXT", dialogVerifyText);
		intent.putExtra("DIALOG_HELP", activateHelp);

		EnrolmentDialogActivity.setImageDrawable(dialogImage);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Overload for resource ids, where 0 in any id argument leaves that extra unset. For example,
	 * showTarjetaCancelada passes 0 as the cancel text, so no cancel label is sent; a dialogMode
	 * of 0 is also left out.
	 */
	private void showDialogResult(int dialogMode, int requestCode, int dialogImage, int dialogTitle, int dialogAboveText, int dialogTextOk, int dialogTextCancel, boolean activateHelp)
	{
		Intent intent = new Intent(this, EnrolmentDialogActivity.class);
		if (dialogMode != 0)
			intent.putExtra("DIALOG_MODE", dialogMode);

		if (dialogTitle != 0)
			intent.putExtra("DIALOG_TITLE", getResources().getString(dialogTitle));

		if (dialogAboveText != 0)
			intent.putExtra("DIALOG_ABOVE_TEXT", getResources().getString(dialogAboveText));

		if (dialogTextOk != 0)
			intent.putExtra("DIALOG_TEXT_OK", getResources().getString(dialogTextOk));

		if (dialogTextCancel != 0)
			intent.putExtra("DIALOG_TEXT_CANCEL", getResources().getString(dialogTextCancel));

		intent.putExtra("DIALOG_HELP", activateHelp);

		EnrolmentDialogActivity.setImageDrawable(dialogImage);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns true only when storage read and camera are both already granted. Otherwise it starts
	 * the system request and returns false, and onRequestPermissionsResult later calls showPicker
	 * whatever the user answered.
	 */
	private boolean checkPermisions()
	{
		boolean retorno = true;
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this, PERMISSIONS_ENROLMENT, REQUEST_PERMISSIONS_ENROLMENT);
			retorno = false;
		}
		return retorno;
	}

	/**
	 * Asks for confirmation in the in-screen message frame instead of closing. The accept and
	 * cancel actions go through ViewClickRouter with indices 1 and 2.
	 */
	private void doActionSalir()
	{
		showAskFrame(R.string.activity_enrollment_completar_asistente_title, R.string.activity_enrollment_completar_asistente_message,
				new ViewClickRouter(this, 1),
				new ViewClickRouter(this, 2));
	}

	/**
	 * Fetches the current enrolment state. The reply reaches processState through the
	 * enrolmentListener value held when the task was built.
	 */
	private void doReadStateAsync() throws NetworkTaskException
	{
		mLoggedTask = new GetEnrollmentTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	/**
	 * Each send marks its request STATUS_PENDING_CALLBACK and carries only the field being sent.
	 * The server answers with the next state, which the listener passes to processState.
	 */
	private void doSendBirthdateAsync() throws NetworkTaskException
	{
		TuiEnrolment tuiEnrolment = new TuiEnrolment();
		tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
		tuiEnrolment.setBirthdate(mBirthday);

		mLoggedTask = new SetEnrolmentBirthdayTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.tuiEnrolment(tuiEnrolment)
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	/**
	 * Same shape as the birthday send, carrying the slot string the user picked in the list
	 * dialog.
	 */
	private void doSendHorarioAsync() throws NetworkTaskException
	{
		TuiEnrolment tuiEnrolment = new TuiEnrolment();
		tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
		tuiEnrolment.setTimeSlot(mTimeSlot);

		mLoggedTask = new SetEnrolmentTimeSlotTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.tuiEnrolment(tuiEnrolment)
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	/**
	 * Sends no user data. It is used when the user asks to change contact after a no-answer or
	 * incomplete-data result.
	 */
	private void doSendModifyContactAsync() throws NetworkTaskException
	{
		mLoggedTask = new ModifyContactTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	private void doSendPhoneAsync() throws NetworkTaskException
	{
		TuiEnrolment tuiEnrolment = new TuiEnrolment();
		tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);
		tuiEnrolment.setPhone(mPhoneNumber);

		mLoggedTask = new SetEnrolmentPhoneTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.tuiEnrolment(tuiEnrolment)
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	/**
	 * The bitmap is encoded by BitmapHelper and sent with the picker's origin, so the server also
	 * learns which source the image came from.
	 */
	private void doSendPhotoAsync() throws NetworkTaskException
	{

		TuiEnrolment tuiEnrolment = new TuiEnrolment();
		tuiEnrolment.setImage(BitmapHelper.encondeBitmap(mCapturedImage.getBitmap()));
		tuiEnrolment.setSource(mCapturedImage.getOrigen());
		tuiEnrolment.setStatus(TuiEnrolment.StatusEnum.STATUS_PENDING_CALLBACK);

		mLoggedTask = new SetEnrolmentDataTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.tuiEnrolment(tuiEnrolment)
				.listener(enrolmentListener)
				.build();

		mLoggedTask.execute();
	}

	/**
	 * Turns a NetworkTaskException thrown while starting the task into the error frame. Failures
	 * after start come back through getTermsConditionsListener instead.
	 */
	private void doSendTermsConditions(boolean areTermsAndConditionsAccepted)
	{
		try
		{
			doSendTermsConditionsAsync(areTermsAndConditionsAccepted);
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	/**
	 * Sends the user's answer whether it was accept or decline. On success the listener moves to
	 * photo selection in both cases.
	 */
	private void doSendTermsConditionsAsync(boolean areTermsAndConditionsAccepted) throws NetworkTaskException
	{
		TermsConditionsRequest termsConditionsRequest = new TermsConditionsRequest();
		termsConditionsRequest.setAreTermsAndConditionsAccepted(areTermsAndConditionsAccepted);
		mLoggedTask = new SaveTermsConditionsTask.Builder()
				.context(getApplicationContext())
				.allowUntrustedServer(getAllowUntrustedServer())
				.termsConditionsAccepted(termsConditionsRequest)
				.listener(getTermsConditionsListener())
				.build();

		mLoggedTask.execute();
	}

	/**
	 * With continuarFlujo true, the flow always goes on to readState: after a successful sync,
	 * after an error reported later, and after a synchronous execute failure. With false, as used
	 * from showHelp, the sync runs with no listener and nothing follows it.
	 */
	private void doSynchronizeStatusAsync(Boolean continuarFlujo)
	{
		if (continuarFlujo)
		{
			mLoggedTask = new SynchronizeStatusTask.Builder()
					.context(getApplicationContext())
					.allowUntrustedServer(getAllowUntrustedServer())
					.listener(readStateAfterSynchronize())
					.build();
		}
		else
		{
			mLoggedTask = new SynchronizeStatusTask.Builder()
					.context(getApplicationContext())
					.allowUntrustedServer(getAllowUntrustedServer())
					.listener(null)
					.build();
		}

		try
		{
			mLoggedTask.execute();
		}
		catch (NetworkTaskException e)
		{
			Timber.e(e);

			if (continuarFlujo)
			{
				readState();
			}

		}
	}

	/**
	 * Every path that ends the enrolment goes through here.
	 */
	private void finishEnrollment()
	{
		finish();
	}

	private boolean getAllowUntrustedServer()
	{
		return CommonsBase.isAllowUntrustedServerEnabled();
	}

	/**
	 * onError always shows the error. onSetEnrollmentCompleted calls processState only while
	 * enrolmentListener is set, that is between onResume and onPause or inside onActivityResult.
	 */
	private ISetEnrolmentListener getDefaultEnrolmentListener()
	{
		return new ISetEnrolmentListener()
		{
			@Override
			public void onError(ErrorResponse errorResponse)
			{
				showError(errorResponse);
			}

			@Override
			public void onSetEnrollmentCompleted(TuiEnrolment tuiEnrolment)
			{
				if (enrolmentListener != null)
					processState(tuiEnrolment);
			}
		};
	}

	/**
	 * Not gated on enrolmentListener, so a saved answer always leads to selectPhoto.
	 */
	private SaveTermsConditionsTask.Listener getTermsConditionsListener()
	{
		return new SaveTermsConditionsTask.Listener()
		{
			@Override
			public void onError(ErrorResponse errorResponse)
			{
				showError(errorResponse);
			}

			@Override
			public void onTermsAndConditionsSaved()
			{
				selectPhoto();
			}
		};
	}

	/**
	 * Marks the welcome frame as hidden, so back and up finish the activity, and disables the
	 * three buttons. A failure here, such as a missing view, is only logged.
	 */
	private void hideFrameWellcome()
	{
		try
		{
			mFinishOnBackPressed = true;
			findViewById(R.id.layoutWellcome).setVisibility(View.INVISIBLE);
			setEnableButtons(false);
		}
		catch (Exception e)
		{
			Timber.e(e);
		}
	}

	/**
	 * This also re-enables the buttons, so a caller that wants them off must call
	 * setEnableButtons(false) afterwards, as hideFrameWellcome does in initComponents.
	 */
	private void hideMessageFrame()
	{
		mMensajeModal.ocultarMensaje();
		setEnableButtons(true);
	}

	/**
	 * Needs setContentView to have run first. Each styling step is wrapped so that a failure is
	 * only logged.
	 */
	private void initComponents()
	{
		Toolbar toolbar = findViewById(es.seldatro.android.tui.R.id.toolbarTui);

		try
		{
			toolbar.setBackgroundColor(Color.WHITE);
			toolbar.setTitleTextColor(Color.BLACK);
		}
		catch (Exception e)
		{
			Timber.e(e);
		}

		// If setSupportActionBar throws, for example because the window already provides an action
		// bar, the toolbar is hidden instead.
		try
		{
			setSupportActionBar(toolbar);
		}
		catch (Exception e)
		{
			toolbar.setVisibility(View.GONE);
		}

		// Repeats the module check. If it fails, the activity is already finishing and the button
		// and modal fields stay null.
		if (!isEnrolmentInitialized())
		{
			return;
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setTitle(getString(R.string.activity_enrolment_title));
			// The default back arrow is tinted with the app's primary colour; requireNonNull fails
			// at once if the drawable cannot be loaded.
			Drawable upArrow = getDrawable(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
			Objects.requireNonNull(upArrow).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
			actionBar.setHomeAsUpIndicator(upArrow);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeActionContentDescription(es.seldatro.android.tui.R.string.buttonTextVolver);
		}

		mButonContinuar = (Button) findViewById(R.id.buttonContinuar);
		mButonContinuar.setOnClickListener(this);
		try
		{
			mButonContinuar.setTextColor(Color.WHITE);
			mButonContinuar.setBackground(DrawableUtils.getDrawableRoundedButton(this));
		}
		catch (Exception e)
		{
			Timber.e(e);
		}
		mButtonSalir = (Button) findViewById(R.id.buttonSalir);
		mButtonSalir.setOnClickListener(this);
		try
		{
			mButtonSalir.setTextColor(Color.WHITE);
			mButtonSalir.setBackground(DrawableUtils.getDrawableRoundedButton(this));
		}
		catch (Exception e)
		{
			Timber.e(e);
		}
		mButtonAyudaPpal = (Button) findViewById(R.id.buttonAyudaPrincipal);
		mButtonAyudaPpal.setOnClickListener(this);
		try
		{
			mButtonAyudaPpal.setTextColor(Color.WHITE);
			mButtonAyudaPpal.setBackground(DrawableUtils.getDrawableRoundedButton(this));
		}
		catch (Exception e)
		{
			Timber.e(e);
		}

		try
		{
			TypeFaceProvider.overrideFonts(this, toolbar, CommonsBase.getTypeFaceProvider().getFontBold());
			TypeFaceProvider.overrideFonts(this, findViewById(es.seldatro.android.commons.utils.R.id.layoutMessage), CommonsBase.getTypeFaceProvider().getFontRegular());
			TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutWellcome), CommonsBase.getTypeFaceProvider().getFontRegular());
		}
		catch (TypeFaceProviderException e)
		{
			Timber.e(e);
		}

		// The modal is built here and hidden at once, so the frame starts empty; later messages
		// rebuild it.
		mMensajeModal = new MensajeModal.Builder(findViewById(es.seldatro.android.commons.utils.R.id.frameCardViewMessage)).build();
		hideMessageFrame();

		// Order matters here: hideMessageFrame turns the buttons on and hideFrameWellcome then
		// turns them off. The screen therefore starts with the welcome hidden and the buttons
		// disabled until state has been read.
		hideFrameWellcome();

		mTextViewWellcomeMensaje = (TextView) findViewById(R.id.textViewWellcomeMensaje);
		// The welcome text is HTML, and LinkMovementMethod makes its links tappable. processState
		// later replaces it with the server's message.
		Spanned text = Html.fromHtml(getString(R.string.activity_enrollment_message));
		mTextViewWellcomeMensaje.setText(text);

		mTextViewWellcomeMensaje.setMovementMethod(LinkMovementMethod.getInstance());

		mTerminosCondicionesSolicitados = false;
	}

	/**
	 * initComponents needs both the resources manager and the typeface provider, for colours and
	 * fonts.
	 */
	private boolean isCommonsInitialized()
	{
		if (CommonsBase.getResourcesManager() == null || CommonsBase.getTypeFaceProvider() == null)
		{
			Timber.e("Commons no est\u00e1 inicializado, tal vez se haya cerrado la aplicaci\u00f3n");
			return false;
		}
		else
			return true;
	}

	/**
	 * When it returns false it has also finished the activity, so callers just return.
	 */
	private boolean isEnrolmentInitialized()
	{
		if (!Commons.isEnrolmentEnabled() || !isLoginProviderInitialized() || !isCommonsInitialized())
		{
			Timber.e("El m\u00f3dulo no es\u00e1 correctamente inicializado, tal vez se haya cerrado la aplicaci\u00f3n");
			finishEnrollment();
			return false;
		}
		else
			return true;
	}

	private boolean isLoginProviderInitialized()
	{
		if (CommonsBase.getLoginProvider() == null)
		{
			Timber.e(
					"El proveedor del login no está inicializado. No se puede continuar.");

			return false;
		}

		return true;
	}

	/**
	 * Package-visible static entry points that take the activity as an argument, so code in the
	 * same package outside this class can trigger these private actions. The View and dialog
	 * arguments are ignored, except by the two dispatch methods, which pass the view on.
	 */
	static void showTarjetaCanceladaOnClick(EnrolmentActivity activity, View v)
	{
		activity.showTarjetaCancelada();
	}

	static void showFrameWellcomeOnClick(EnrolmentActivity activity, View v)
	{
		activity.showFrameWellcome();
	}

	/**
	 * Re-enables the three buttons after a dialog is confirmed.
	 */
	static void onSourceDialogOk(EnrolmentActivity activity, DialogInterface dialogInterface, int i)
	{
		activity.setEnableButtons(true);
	}

	static void dispatchAcceptClick(View.OnClickListener listener, View v)
	{
		listener.onClick(v);
	}

	static void dispatchCancelClick(View.OnClickListener listener, View v)
	{
		listener.onClick(v);
	}

	/**
	 * Opens help for result with REQUEST_ERROR_CAMPAGNA, so coming back from help shows the
	 * welcome frame.
	 */
	static void onErrorHelpClick(EnrolmentActivity activity, View v)
	{
		activity.showHelp(REQUEST_ERROR_CAMPAGNA);
	}

	/**
	 * The flag is set before sending, so even if the send fails, Continuar goes to photo selection
	 * afterwards instead of showing the terms again.
	 */
	static void onTermsAccepted(EnrolmentActivity activity, DialogInterface dialogInterface, int i)
	{
		activity.mTerminosCondicionesSolicitados = true;
		activity.doSendTermsConditions(true);
	}

	static void onTermsDeclined(EnrolmentActivity activity, DialogInterface dialogInterface, int i)
	{
		activity.mTerminosCondicionesSolicitados = true;
		activity.doSendTermsConditions(false);
	}

	/**
	 * Shown by showPicker when the source filter is empty, or when it holds only a university or
	 * unknown source and the reply has no image. It cannot be cancelled, and its only button goes
	 * through DialogClickRouter index 2.
	 */
	private void mostrarDialogSoloSourceUniversity()
	{
		AlertDialog simpleAlert = new AlertDialog.Builder(this)
				.setTitle("Aviso")
				.setMessage("No disponemos de tu fotografía para generar la TUI virtual. Por favor, accede a la web Portal del Alumno Universidad Ejemplo y accede a Mis datos para subir o actualizar tu fotografía: https://go.universidad.example/foto")
				.setPositiveButton("OK", new DialogClickRouter(this, 2))
				.setCancelable(false)
				.create();

		simpleAlert.show();

		// The message view exists only after show(), so autolinking is turned on afterwards; this
		// makes the address in the text tappable.
		TextView textView = (TextView) simpleAlert.findViewById(android.R.id.message);
		if (textView != null) {
			textView.setAutoLinkMask(Linkify.ALL);
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	/**
	 * Maps each server status to a screen. A status with no case here leaves the loading frame on
	 * screen, and a null reply shows the enrolment-specific unexpected-error text.
	 */
	private void processState(TuiEnrolment tuiEnrolment)
	{
		if (tuiEnrolment == null)
		{
			showError(new ErrorResponse(new NullPointerException(), getResources().getString(R.string.unexpected_error_enrolment)));
		}
		else
		{
			switch (tuiEnrolment.getStatus())
			{
				case STATUS_NEW_USER:
					Notificacion notificacion = tuiEnrolment.getNotificacion();

					// An ERROR notification opens a result dialog under REQUEST_IMAGE_ERROR_PHOTO.
					// OK on that dialog returns to the welcome frame, and any other result reopens
					// photo selection.
					if (notificacion != null && notificacion.getType() == Notificacion.NotificationType.ERROR)
					{
						showDialogResult(
								1,
								REQUEST_IMAGE_ERROR_PHOTO,
								R.drawable.ic_cara_triste,
								notificacion.getTitle(),
								notificacion.getMessage(),
								tuiEnrolment.getSecurityCode(),
								getResources().getString(R.string.buttonTextRepetir),
								null,
								null,
								false);
					}
					else
					{
						// Any other notification becomes the welcome title and text, and this
						// reply is remembered in mLastTuiUser. A reply with no notification at all
						// is treated as an unexpected error.
						if (notificacion != null)
						{
							mLastTuiUser = tuiEnrolment;
							ActionBar actionBar = getSupportActionBar();
							Objects.requireNonNull(actionBar).setTitle(notificacion.getTitle());

							Spanned text = Html.fromHtml(notificacion.getMessage());
							mTextViewWellcomeMensaje.setText(text);

							showFrameWellcome();
						}
						else
						{
							showError(new ErrorResponse(new NullPointerException(), getResources().getString(R.string.unexpected_error_enrolment)));
						}
					}
					break;
				// No-answer and incomplete-data results behave alike: OK asks to modify the
				// contact, and any other result finishes the activity.
				case STATUS_USER_NOT_ANSWER:
					notificacion = tuiEnrolment.getNotificacion();
					showDialogResult(
							1,
							REQUEST_USUARIO_NO_RESPONDE,
							R.drawable.ic_cara_neutra,
							notificacion.getTitle(),
							notificacion.getMessage(),
							tuiEnrolment.getSecurityCode(),
							getResources().getString(R.string.buttonTextModificarContacto),
							null,
							null,
							true);
					break;
				// Pending callback and user held both use REQUEST_TARJETA_PENDIENTE, so closing
				// that dialog in any way finishes the activity.
				case STATUS_PENDING_CALLBACK:
					notificacion = tuiEnrolment.getNotificacion();
					showDialogResult(
							0,
							REQUEST_TARJETA_PENDIENTE,
							R.drawable.ic_cara_sonriente,
							notificacion.getTitle(),
							notificacion.getMessage(),
							tuiEnrolment.getSecurityCode(),
							null,
							null,
							null,
							true);
					break;
				// Each pending-input reply is stored before its dialog opens, so that cancelling a
				// later dialog can reopen this one.
				case STATUS_PENDING_PHONE:
					mLastTuiPhone = tuiEnrolment;
					showDialogTelefono(tuiEnrolment, tuiEnrolment.getPhone());
					break;
				case STATUS_PENDING_BIRTHDATE:
					mLastTuiBirthday = tuiEnrolment;
					showDialogBirthDate(tuiEnrolment, tuiEnrolment.getBirthdate());
					break;
				case STATUS_PENDING_TIME_SLOT:
					mLastTimeSlot = tuiEnrolment;
					showDialogSelectHorario(tuiEnrolment, tuiEnrolment.getTimeSlot());
					break;
				// An already contacted user goes straight to the main card screen.
				case STATUS_CONTACTED_USER:
					showDefaultCard();
					break;
				case STATUS_USER_HELD:
					notificacion = tuiEnrolment.getNotificacion();
					showDialogResult(
							0,
							REQUEST_TARJETA_PENDIENTE,
							R.drawable.ic_cara_sonriente,
							notificacion.getTitle(),
							notificacion.getMessage(),
							tuiEnrolment.getSecurityCode(),
							null,
							null,
							null,
							true);
					break;
				case STATUS_INCOMPLETE_DATA:
					notificacion = tuiEnrolment.getNotificacion();
					showDialogResult(
							1,
							REQUEST_DATOS_ERRONEOS,
							R.drawable.ic_cara_neutra,
							notificacion.getTitle(),
							notificacion.getMessage(),
							tuiEnrolment.getSecurityCode(),
							getResources().getString(R.string.buttonTextModificarContacto),
							null,
							null,
							true);
					break;
			}
		}
	}

	/**
	 * Shows the loading frame, which also disables the buttons, before the fetch starts.
	 */
	private void readState()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.cargando_datos, false, true);
		try
		{
			doReadStateAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	/**
	 * Both outcomes read state, so a failed sync does not stop the flow.
	 */
	private SynchronizeStatusTask.Listener readStateAfterSynchronize()
	{
		return new SynchronizeStatusTask.Listener()
		{
			@Override
			public void onError(ErrorResponse errorResponse)
			{
				readState();
			}

			@Override
			public void onSynchronizeStatusCompleted(TuiEnrolment tuiEnrolment)
			{
				readState();
			}
		};
	}

	/**
	 * showFrameWellcome turns the buttons on, so they are turned off again here until the picker
	 * or a dialog returns. When permissions are missing, showPicker runs later from
	 * onRequestPermissionsResult.
	 */
	private void selectPhoto()
	{
		showFrameWellcome();
		setEnableButtons(false);
		if (checkPermisions())
			showPicker();
	}

	private void sendBirthdate()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);
		try
		{
			doSendBirthdateAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	private void sendHorario()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);
		try
		{
			doSendHorarioAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	private void sendModifyContact()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);
		try
		{
			doSendModifyContactAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	private void sendPhone()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);
		try
		{
			doSendPhoneAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	private void sendPhoto()
	{
		showMessageFrame(es.seldatro.android.tui.R.string.actualizando_datos, false, true);
		try
		{
			doSendPhotoAsync();
		}
		catch (NetworkTaskException e)
		{
			showError(new ErrorResponse(e));
		}
	}

	/**
	 * Needs initComponents to have assigned all three button fields.
	 */
	private void setEnableButtons(boolean enable)
	{
		mButonContinuar.setEnabled(enable);
		mButtonSalir.setEnabled(enable);
		mButtonAyudaPpal.setEnabled(enable);
	}

	/**
	 * The terms dialog applies only when the last new-user reply carried terms text.
	 */
	private boolean shouldTCDialogBeShowed()
	{
		return mLastTuiUser != null && mLastTuiUser.getTermsAndConditions() != null;
	}

	/**
	 * Disables the buttons and rebuilds the modal with the given title and message. A null
	 * listener leaves that button without a handler; the others are wrapped in ViewClickDelegate,
	 * with 0 for accept and 1 for cancel.
	 */
	private void showAskFrame(
			int titleId,
			int messageId,
			View.OnClickListener onAcceptClickListener,
			View.OnClickListener onCancelClickListener)
	{
		setEnableButtons(false);

		mMensajeModal = new MensajeModal.Builder(findViewById(es.seldatro.android.commons.utils.R.id.frameCardViewMessage))
				.setTitle(titleId)
				.setMessage(messageId)
				.setAcceptOnClickListener(onAcceptClickListener == null ? null : new ViewClickDelegate(onAcceptClickListener, 0))
				.setCancelOnClickListener(onCancelClickListener == null ? null : new ViewClickDelegate(onCancelClickListener, 1))
				.build();

		mMensajeModal.mostrarMensaje();
	}

	/**
	 * Acts only while a listener is set, that is while resumed or inside onActivityResult.
	 * FLAG_ACTIVITY_FORWARD_RESULT makes the new screen's result go to whoever started this
	 * activity, and finish() removes this activity from the back stack.
	 */
	private void showDefaultCard()
	{
		if (enrolmentListener != null)
		{
			Intent intent = new Intent(this, MainVtuiActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * A null reply, meaning no birthday request has been kept yet, falls back to the welcome
	 * frame. DateRangeHelper turns the server's minimum and maximum dates and the default into the
	 * picker's bounds and starting value.
	 */
	private void showDialogBirthDate(TuiEnrolment tuiEnrolment, String defaultBirthday)
	{
		if (tuiEnrolment != null)
		{
			Intent intent = new Intent(this, EnrolmentDialogActivity.class);
			intent.putExtra("DIALOG_MODE", 4);
			intent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
			intent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
			intent.putExtra("DIALOG_UNDER_TEXT", getResources().getString(R.string.activity_enrollment_dialog_birthday_message));
			intent.putExtra("DIALOG_TEXT_OK", getResources().getString(es.seldatro.android.tui.R.string.buttonTextContinuar));
			DateRangeHelper datePickerHelper = new DateRangeHelper(tuiEnrolment.getMinBirthdate(), tuiEnrolment.getMaxBirthdate(),defaultBirthday);
			intent.putExtra("DIALOG_DATEPICKER_MIN", datePickerHelper.getMinDate());
			intent.putExtra("DIALOG_DATEPICKER_MAX", datePickerHelper.getMaxDate());
			intent.putExtra("DIALOG_DATEPICKER_DEFAULT_VALUE", datePickerHelper.getCurrentDate());
			EnrolmentDialogActivity.setImageDrawable(0);
			startActivityForResult(intent, REQUEST_INPUT_BIRTHDAY);
		}
		else
		{
			showFrameWellcome();
		}
	}

	/**
	 * The bitmap goes through a static setter rather than the intent and is shown at size 250. OK
	 * uploads it, cancel closes the modal, and any other result reopens the picker.
	 */
	private void showDialogPhoto(ImagePicker.Result result)
	{
		Intent intent = new Intent(this, EnrolmentDialogActivity.class);
		intent.putExtra("DIALOG_TITLE", getResources().getString(R.string.activity_enrollment_dialog_foto_title));
		intent.putExtra("DIALOG_UNDER_TEXT", getResources().getString(R.string.activity_enrollment_dialog_foto_message));
		intent.putExtra("DIALOG_MODE", 1);
		intent.putExtra("DIALOG_TEXT_OK", getResources().getString(es.seldatro.android.tui.R.string.buttonTextContinuar));
		intent.putExtra("DIALOG_IMAGE_SIZE", 250);

		EnrolmentDialogActivity.setImage(result.getBitmap());
		startActivityForResult(intent, REQUEST_IMAGE_SHOW_PHOTO);
	}

	/**
	 * The server's slots are joined with ";" into one extra; the dialog returns the chosen slot as
	 * DIALOG_INPUT_RESULT.
	 */
	private void showDialogSelectHorario(TuiEnrolment tuiEnrolment, String defaultSelectedTimeSlot)
	{
		if (tuiEnrolment != null)
		{
			Intent intent = new Intent(this, EnrolmentDialogActivity.class);
			intent.putExtra("DIALOG_MODE", 5);
			intent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
			intent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
			intent.putExtra("DIALOG_TEXT_OK", getResources().getString(R.string.buttonTextConsientoLlamada));
			String timeAvailable = TextUtils.join(";", tuiEnrolment.getTimeSlotList());
			intent.putExtra("DIALOG_LISTPICKER_ITEMS", timeAvailable);
			intent.putExtra("DIALOG_LISTPICKER_DEFAULT_VALUE", defaultSelectedTimeSlot);
			startActivityForResult(intent, REQUEST_INPUT_HORARIO);
		}
		else
		{
			showFrameWellcome();
		}
	}

	/**
	 * The field is limited to 9 characters and checked against PHONE_PATERN with its error text;
	 * phoneNumber prefills it.
	 */
	private void showDialogTelefono(TuiEnrolment tuiEnrolment, String phoneNumber)
	{
		if (tuiEnrolment != null)
		{
			Intent intent = new Intent(this, EnrolmentDialogActivity.class);
			intent.putExtra("DIALOG_MODE", 3);
			intent.putExtra("DIALOG_TITLE", tuiEnrolment.getNotificacion().getTitle());
			intent.putExtra("DIALOG_ABOVE_TEXT", tuiEnrolment.getNotificacion().getMessage());
			intent.putExtra("DIALOG_UNDER_TEXT", getResources().getString(R.string.activity_enrollment_dialog_phone_message));
			intent.putExtra("DIALOG_TEXT_OK", getResources().getString(es.seldatro.android.tui.R.string.buttonTextContinuar));
			intent.putExtra("DIALOG_INPUT_TYPE", InputType.TYPE_CLASS_PHONE);
			intent.putExtra("DIALOG_INPUT_TITLE", getResources().getString(R.string.activity_enrollment_dialog_phone_title));
			intent.putExtra("DIALOG_INPUT_PATTERN", PHONE_PATERN);
			intent.putExtra("DIALOG_INPUT_PATTERN_ERROR_MSG", getResources().getString(R.string.activity_enrollment_dialog_error_input_telefono));
			intent.putExtra("DIALOG_INPUT_SIZE", 9);
			intent.putExtra("DIALOG_INPUT_DEFAULT_VALUE", phoneNumber);
			EnrolmentDialogActivity.setImageDrawable(0);
			startActivityForResult(intent, REQUEST_INPUT_PHONE);
		}
		else
		{
			showFrameWellcome();
		}
	}

	/**
	 * Maps the message text first, then adds a help button only for campaign-not-started errors.
	 * The error takes over the same frame used for loading messages.
	 */
	private void showError(ErrorResponse errorResponse)
	{
		transformToEnrolmentResponse(errorResponse);

		View.OnClickListener errorHelpClickListener = null;

		if (errorResponse.getTipo().endsWith(ERROR_CAMPAGNA))
		{
			errorHelpClickListener = new ViewClickRouter(this, 0);
		}

		mMensajeModal = new MensajeModal
				.Builder(findViewById(es.seldatro.android.commons.utils.R.id.frameCardViewMessage))
				.setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR)
				.setHelpOnClickListenerer(errorHelpClickListener)
				.setMessage(errorResponse.getMensajeCompleto())
				.build();

		mMensajeModal.mostrarMensaje();
	}

	/**
	 * With no new-user reply yet, it reads state instead. processState then calls back here with
	 * mLastTuiUser set, and the frame is shown with the buttons on, so back and up ask before
	 * leaving.
	 */
	private void showFrameWellcome()
	{
		hideMessageFrame();
		if (mLastTuiUser == null)
		{
			readState();
		}
		else
		{
			try
			{
				mFinishOnBackPressed = false;
				findViewById(R.id.layoutWellcome).setVisibility(View.VISIBLE);
				setEnableButtons(true);
			}
			catch (Exception e)
			{
				Timber.e(e);
			}
		}
	}

	/**
	 * First starts a status sync with no follow-up, then opens help with the module key and value.
	 * A code of 0 opens it plainly; any other code opens it for result and comes back to
	 * onActivityResult with that code.
	 */
	private void showHelp(int requestCode)
	{
		doSynchronizeStatusAsync(false);

		Context context = getApplication().getApplicationContext();

		HashMap<String, String> additional = new HashMap<>();
		additional.put(context.getString(R.string.help_enrolment_aditional_module_key),
				context.getString(R.string.help_enrolment_aditional_module_value));

		HelpHelper helpHelper = new HelpHelper.Builder()
				.setSubject(context.getString(es.seldatro.android.tui.R.string.help_enrolment_subject))
				.setMailbox(context.getString(R.string.help_enrolment_mailbox))
				.setAdditional(additional)
				.setTipoFormulario(HelpHelper.TipoFormulario.FORMULARIO_AYUDA_ENROLMENT)
				.build();

		if (requestCode == 0)
		{
			helpHelper.show(this);
		}
		else
		{
			helpHelper.showForResult(this, requestCode);
		}
	}

	/**
	 * Builds a new modal on the shared frame. showInfo chooses between the normal and no info
	 * level.
	 */
	private void showMessageFrame(int resId, boolean showInfo, boolean showProgress)
	{
		setEnableButtons(false);

		mMensajeModal = new MensajeModal
				.Builder(findViewById(es.seldatro.android.commons.utils.R.id.frameCardViewMessage))
				.setMessage(resId)
				.setInfoLevel(showInfo ? MensajeModal.INFO_LEVEL.INFO_NORMAL : MensajeModal.INFO_LEVEL.INFO_NONE)
				.setShowProgress(showProgress)
				.build();

		mMensajeModal.mostrarMensaje();
	}

	/**
	 * Decides the picker sources from mLastTuiUser's source filter, then launches the picker. If
	 * the filter is null or empty, or holds only SOURCE_UNIVERSITY with no image, the server-photo
	 * notice is shown. For ["SOURCE_CAMERA","SOURCE_GALLERY"], gallery is enabled and camera only
	 * if permission is held. If there is no mLastTuiUser, the cancelled-card dialog is shown.
	 */
	private void showPicker()
	{
		try
		{
			boolean hayError = false;
			boolean isTuiOnly = false;
				if (mLastTuiUser != null)
				{
					if (mLastTuiUser.getmSourceImageFilter() == null
							|| mLastTuiUser.getmSourceImageFilter().size() == 0
							|| mLastTuiUser.getmSourceImageFilter().isEmpty())
					{
						isTuiOnly = true;
					}

					// A lone university or unknown source without a server image leaves nothing to
					// pick, so it takes the same notice path as an empty filter.
					if (mLastTuiUser.getmSourceImageFilter() != null
							&& mLastTuiUser.getmSourceImageFilter().size() == 1)
					{
						String sourceType = mLastTuiUser.getmSourceImageFilter().get(0);
						if (sourceType.equals("SOURCE_UNIVERSITY") || sourceType.equals("SOURCE_UNKNOWN"))
						{
							if ((mLastTuiUser.getImage() == null || mLastTuiUser.getImage().isEmpty()))
							{

								isTuiOnly = true;
							}
						}
					}

					// Every source starts disabled, and only those named in the filter are
					// switched on below.
					if (mLastTuiUser.getmSourceImageFilter() != null
							&& mLastTuiUser.getmSourceImageFilter().size() > 0 && !isTuiOnly)
					{
						ImagePicker.setExternalPhotoPath(null);
						ImagePicker.setGalleryEnabled(false);
						ImagePicker.setCameraEnabled(false);
						ImagePicker.setDNIEnabled(false);
						ImagePicker.setUniversityEnabled(false);
						for (String source : mLastTuiUser.getmSourceImageFilter())
						{
							if (Objects.equals(source, "SOURCE_UNIVERSITY"))
							{
								String externalPhoto = mLastTuiUser.getImage();
								if (externalPhoto != null && !externalPhoto.isEmpty())
								{
									// The server photo arrives as base64 and is written to
									// FILENAME_EXTERNAL_PHOTO, then offered by that path; a write
									// failure throws the IOException caught at the end.
									File imgfile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), FILENAME_EXTERNAL_PHOTO);
									BitmapHelper.saveBase64ToFile(imgfile.getAbsolutePath(), externalPhoto);
									ImagePicker.setUniversityEnabled(true);
									ImagePicker.setExternalPhotoPath(imgfile.getAbsolutePath());
								}
							}
							if (Objects.equals(source, "SOURCE_CAMERA"))
							{
								// Camera is offered only if the permission is held now, so a
								// denied request simply drops the camera option.
								if (ContextCompat.checkSelfPermission(this,
										Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
								{
									ImagePicker.setCameraEnabled(true);
								}
							}

							if (Objects.equals(source, "SOURCE_GALLERY"))
							{
								ImagePicker.setGalleryEnabled(true);
							}

							if (Objects.equals(source, "SOURCE_DNI"))
							{
								ImagePicker.setDNIEnabled(true);
							}
						}
					}
					else
					{
						hayError = true;
					}
				}
				else
				{
					hayError = true;
				}

			if (!hayError)
			{
				// A null intent means no picker could be built, and it is handled like a cancelled
				// card.
				Intent intent = ImagePicker.getPickImageIntent(this);
				if (intent != null)
				{
					startActivityForResult(intent, REQUEST_IMAGE_SELECT_PHOTO);
				}
				else
				{
					showTarjetaCancelada();
				}
			}
			else if (isTuiOnly)
			{
				mostrarDialogSoloSourceUniversity();
			}
			else
			{
				showTarjetaCancelada();
			}
		}
		catch (IOException e)
		{
			Timber.e(e);
		}
	}

	/**
	 * Its request code makes any return from this dialog finish the activity.
	 */
	private void showTarjetaCancelada()
	{
		showDialogResult(1, REQUEST_TARJETA_CANCELADA, R.drawable.ic_cara_triste, R.string.activity_enrollment_dialog_cancelada_title, R.string.activity_enrollment_dialog_cancelada_message, es.seldatro.android.tui.R.string.buttonTextTerminar, 0, true);
	}

	/**
	 * The positive and negative buttons go through DialogClickRouter 0 and 1. The dialog is
	 * cancelable by default, so dismissing it leaves the flag unset and Continuar shows it again.
	 */
	private void showTermsConditionsDialog()
	{
		Spanned message = Html.fromHtml(mLastTuiUser.getTermsAndConditions());

		String header = "<b>"
				+ getString(R.string.activity_enrolment_dialog_autorizar)
				+ "<b>";

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.activity_enrolment_dialog_advertencia)
				.setMessage(message)
				.setPositiveButton(Html.fromHtml(header), new DialogClickRouter(this, 0))
				.setNegativeButton(R.string.activity_enrolment_dialog_no_autorizar, new DialogClickRouter(this, 1))
				.create();

		dialog.show();
	}

	/**
	 * Checks the modules again, shows the loading frame, then syncs with continuation, which
	 * always ends in readState.
	 */
	private void startEnrolment()
	{
		if (!isEnrolmentInitialized())
		{
			return;
		}
		showMessageFrame(es.seldatro.android.tui.R.string.cargando_datos, false, true);
		doSynchronizeStatusAsync(true);
	}

	/**
	 * Swaps the shared connection-error and unexpected-error texts, matched by exact string, for
	 * enrolment-specific ones. It changes the object in place and keeps any other message.
	 */
	private void transformToEnrolmentResponse(ErrorResponse errorResponse)
	{
		if (errorResponse != null && errorResponse.getMensaje() != null)
		{
			if (errorResponse.getMensaje().equals(getApplicationContext().getResources().getString(es.seldatro.android.tui.R.string.error_conexion)))
			{
				errorResponse.setMessage(getApplicationContext().getResources().getString(R.string.error_conexion_enrolment));
			}
			else if (errorResponse.getMensaje().equals(getApplicationContext().getResources().getString(es.seldatro.android.tui.R.string.unexpected_error)))
			{
				errorResponse.setMessage(getApplicationContext().getResources().getString(R.string.unexpected_error_enrolment));
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// This runs before onResume, so tasks started below need a listener already in place.
		enrolmentListener = getDefaultEnrolmentListener();
		switch (requestCode)
		{
			case REQUEST_IMAGE_SELECT_PHOTO:
				if (resultCode == RESULT_OK)
				{
					try
					{
						mCapturedImage = ImagePicker.getImageFromResult(this, resultCode, data);
						showDialogPhoto(mCapturedImage);
					}
					catch (IOException e)
					{
						showError(new ErrorResponse(e, "Error", "Error"));
					}
				}
				else
				{
					showFrameWellcome();
				}
				break;
			case REQUEST_IMAGE_SHOW_PHOTO:
				// OK uploads the photo, RESULT_CANCELED just closes the modal and turns the
				// buttons back on, and any other code reopens the picker.
				if (resultCode == RESULT_OK)
					sendPhoto();
				else if (resultCode == RESULT_CANCELED)
					hideMessageFrame();
				else
					selectPhoto();
				break;
			// A pending or cancelled card ends the enrolment however its dialog was closed.
			case REQUEST_TARJETA_PENDIENTE:
			case REQUEST_TARJETA_CANCELADA:
				finishEnrollment();
				break;
			case REQUEST_IMAGE_ERROR_PHOTO:
				if (resultCode == RESULT_OK)
					showFrameWellcome();
				else
					selectPhoto();
				break;
			case REQUEST_DATOS_ERRONEOS:
			case REQUEST_USUARIO_NO_RESPONDE:
				if (resultCode == RESULT_OK)
					sendModifyContact();
				else
					finishEnrollment();
				break;
			// Cancelling steps backwards: phone goes back to birthday, birthday to the photo
			// preview (or welcome if there is no photo), and time slot to phone. On OK the value
			// comes from DIALOG_INPUT_RESULT, and requireNonNull throws if there are no extras.
			case REQUEST_INPUT_PHONE:
				if (resultCode == RESULT_OK)
				{
					Bundle bundle = data.getExtras();
					mPhoneNumber = Objects.requireNonNull(bundle).getString("DIALOG_INPUT_RESULT");
					sendPhone();
				}
				else
					showDialogBirthDate(mLastTuiBirthday, mBirthday);
				break;
			case REQUEST_INPUT_BIRTHDAY:
				if (resultCode == RESULT_OK)
				{
					Bundle bundle = data.getExtras();
					mBirthday = Objects.requireNonNull(bundle).getString("DIALOG_INPUT_RESULT");
					sendBirthdate();
				}
				else if (mCapturedImage != null)
					showDialogPhoto(mCapturedImage);
				else
					showFrameWellcome();
				break;
			case REQUEST_INPUT_HORARIO:
				if (resultCode == RESULT_OK)
				{
					Bundle bundle = data.getExtras();
					mTimeSlot = Objects.requireNonNull(bundle).getString("DIALOG_INPUT_RESULT");
					sendHorario();
				}
				else
					showDialogTelefono(mLastTuiPhone, mPhoneNumber);
				break;
			case REQUEST_ERROR_CAMPAGNA:
				showFrameWellcome();
				break;
			// Any request code not listed ends the enrolment.
			default:
				finishEnrollment();
				break;
		}
		// The base class is called after routing, so the flow is already moved on when it runs.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// With the welcome frame visible, the user is asked to confirm; otherwise the activity
		// finishes at once.
		if (!mFinishOnBackPressed)
			doActionSalir();
		else
			finishEnrollment();
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.buttonContinuar)
		{
			// The terms dialog appears only once per screen setup, and only when the reply carried
			// terms; otherwise Continuar goes to photo selection.
			if (shouldTCDialogBeShowed() && !mTerminosCondicionesSolicitados)
			{
				showTermsConditionsDialog();
			}
			else
			{
				selectPhoto();
			}
		}
		else if (v.getId() == R.id.buttonSalir)
		{
			doActionSalir();
		}
		else if (v.getId() == R.id.buttonAyudaPrincipal)
		{
			showHelp(0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_enrolment);

		// If the modules are not ready, the activity is already finishing and nothing else is
		// built.
		if (!isEnrolmentInitialized())
		{
			return;
		}

		initComponents();
		startEnrolment();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item)
	{
		// Up behaves exactly like back.
		if (item.getItemId() == android.R.id.home)
		{
			if (!mFinishOnBackPressed)
				doActionSalir();
			else
				finishEnrollment();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Clearing the field makes success callbacks of running tasks do nothing while paused.
		enrolmentListener = null;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Runs whatever the grant results are; showPicker itself rechecks the camera permission
		// before offering it.
		if (requestCode == REQUEST_PERMISSIONS_ENROLMENT)
			showPicker();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Tasks started before the pause still hold the old listener, but it reads this field too,
		// so their replies are processed again once resumed.
		enrolmentListener = getDefaultEnrolmentListener();
	}
}
