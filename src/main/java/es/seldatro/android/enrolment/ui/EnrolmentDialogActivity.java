/*
 * Shows one dialog step of the enrolment flow and returns the user's answer as the activity
 * result. The body, texts, image and buttons all come from the launching intent's extras. onCreate
 * reads DIALOG_MODE into mMode, shows only the block for that mode and fills it through initInput,
 * initDatePicker or initListPicker. onAccept later reads the same block back, validates it and
 * hands the value to finishWith. Each button and the back press end through finishWith, which
 * copies the caller's RESULT_ORIGIN extra into the result so that ImagePicker can tell where the
 * answer came from.
 */
package es.seldatro.android.enrolment.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.utils.DateRangeHelper;
import es.seldatro.android.enrolment.utils.ImagePicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * The enrolment wizard's dialog screen. DIALOG_MODE picks its body: 0 message with one button,
 * 1 message (or photo) with accept and cancel, 3 text input checked against DIALOG_INPUT_PATTERN,
 * 4 date picker limited to DIALOG_DATEPICKER_MIN/MAX, 5 list of DIALOG_LISTPICKER_ITEMS. An input
 * is returned in DIALOG_INPUT_RESULT with RESULT_OK only when it is valid.
 */
public class EnrolmentDialogActivity extends AppCompatActivity
{
	/**
	 * These are the values read from DIALOG_MODE. Any other value shows none of the input, date or
	 * list blocks. Like MODE_CONFIRM, it keeps the cancel button and returns no
	 * DIALOG_INPUT_RESULT.
	 */
	public static final int MODE_INFO = 0;
	public static final int MODE_CONFIRM = 1;
	public static final int MODE_INPUT = 3;
	public static final int MODE_DATE = 4;
	public static final int MODE_LIST = 5;

	/**
	 * These are static, so an image set here outlives the activity and is shown by every later
	 * dialog until it is replaced. Each setter clears the other field, so at most one of the two
	 * is set at a time.
	 */
	private static int sImageDrawable;
	private static Bitmap sImage;

	/**
	 * Set once in onCreate. onAccept reads it again to decide which view holds the answer.
	 */
	private int mMode;
	/**
	 * Only the view of the current mode is looked up, so the others stay null. mSwitchConfirm is
	 * the exception and is always looked up.
	 */
	private EditText mEditTextInput;
	private DatePicker mDatePicker;
	private Spinner mSpinner;
	private CompoundButton mSwitchConfirm;

	/** Drawable shown on top of the next dialog; 0 shows none. */
	public static void setImageDrawable(int imageDrawable)
	{
		sImageDrawable = imageDrawable;
		sImage = null;
	}

	/** Photo shown on top of the next dialog. */
	public static void setImage(Bitmap image)
	{
		sImage = image;
		sImageDrawable = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrolment_dialog);
		Intent intent = getIntent();
		// A missing DIALOG_MODE falls back to MODE_INFO, which has a single accept button.
		mMode = intent.getIntExtra("DIALOG_MODE", MODE_INFO);

		String title = intent.getStringExtra("DIALOG_TITLE");
		setTitle(title == null ? "" : title);
		setText(R.id.textViewAbove, intent.getStringExtra("DIALOG_ABOVE_TEXT"));
		setText(R.id.textViewUnder, intent.getStringExtra("DIALOG_UNDER_TEXT"));
		String code = intent.getStringExtra("DIALOG_CODE");
		// The code is shown after the localized code caption and a space. With no DIALOG_CODE,
		// setText hides the view.
		setText(R.id.textViewCode, code == null ? null : getString(R.string.activity_enrollment_dialog_code_title) + " " + code);
		showImage(intent);

		String verify = intent.getStringExtra("DIALOG_VERIFY_TEXT");
		mSwitchConfirm = findViewById(R.id.switchConfirm);
		// The confirm block appears only when DIALOG_VERIFY_TEXT is given. onAccept checks this
		// visibility to decide whether the switch must be on.
		findViewById(R.id.layoutConfirm).setVisibility(verify == null ? View.GONE : View.VISIBLE);
		setText(R.id.textViewConfirm, verify);

		// Only the block for mode 3, 4 or 5 is shown. For modes 0 and 1 all three blocks stay
		// hidden.
		findViewById(R.id.layoutInputBlock).setVisibility(mMode == MODE_INPUT ? View.VISIBLE : View.GONE);
		findViewById(R.id.layoutTimePicker).setVisibility(mMode == MODE_DATE ? View.VISIBLE : View.GONE);
		findViewById(R.id.layoutListPicker).setVisibility(mMode == MODE_LIST ? View.VISIBLE : View.GONE);
		if (mMode == MODE_INPUT)
			initInput(intent);
		else if (mMode == MODE_DATE)
			initDatePicker(intent);
		else if (mMode == MODE_LIST)
			initListPicker(intent);

		Button aceptar = findViewById(R.id.buttonAceptar);
		String textOk = intent.getStringExtra("DIALOG_TEXT_OK");
		aceptar.setText(textOk != null ? textOk : getString(R.string.buttonTextAcepto));
		aceptar.setOnClickListener(v -> onAccept());

		Button cancelar = findViewById(R.id.buttonCancelar);
		String textCancel = intent.getStringExtra("DIALOG_TEXT_CANCEL");
		cancelar.setText(textCancel != null ? textCancel : getString(R.string.buttonTextMasTarde));
		// MODE_INFO has only the accept button. Every other mode also offers cancel.
		cancelar.setVisibility(mMode == MODE_INFO ? View.GONE : View.VISIBLE);
		cancelar.setOnClickListener(v -> finishWith(RESULT_CANCELED, null));

		Button ayuda = findViewById(R.id.buttonAyuda);
		ayuda.setVisibility(intent.getBooleanExtra("DIALOG_HELP", false) ? View.VISIBLE : View.GONE);
		// Help ends the dialog with RESULT_FIRST_USER, so the caller can tell it apart from accept
		// and cancel.
		ayuda.setOnClickListener(v -> finishWith(RESULT_FIRST_USER, null));
	}

	private void setText(int viewId, String text)
	{
		// A null text hides the view. Any other text is rendered as HTML, so extras may carry
		// simple markup such as bold tags.
		TextView view = findViewById(viewId);
		view.setVisibility(text == null ? View.GONE : View.VISIBLE);
		if (text != null)
			view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
	}

	private void showImage(Intent intent)
	{
		// The image is chosen in this order: the file in DIALOG_IMAGE_FILE, then the static
		// bitmap, then the static drawable. When none of these is set, the icon is hidden.
		ImageView icon = findViewById(R.id.imageViewIcon);
		String file = intent.getStringExtra("DIALOG_IMAGE_FILE");
		if (file != null)
			icon.setImageBitmap(BitmapFactory.decodeFile(file));
		else if (sImage != null)
			icon.setImageBitmap(sImage);
		else if (sImageDrawable != 0)
			icon.setImageResource(sImageDrawable);
		else
			icon.setVisibility(View.GONE);
		int size = intent.getIntExtra("DIALOG_IMAGE_SIZE", 0);
		if (size > 0)
		{
			// DIALOG_IMAGE_SIZE is in dp and makes the icon square. For example, 96 dp at density
			// 2.0 gives 192 px on both sides. Zero or a negative size keeps the layout's size.
			int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
			icon.getLayoutParams().width = px;
			icon.getLayoutParams().height = px;
		}
	}

	private void initInput(Intent intent)
	{
		setText(R.id.textViewInputTile, intent.getStringExtra("DIALOG_INPUT_TITLE"));
		mEditTextInput = findViewById(R.id.editTextInput);
		mEditTextInput.setInputType(intent.getIntExtra("DIALOG_INPUT_TYPE", InputType.TYPE_CLASS_TEXT));
		int size = intent.getIntExtra("DIALOG_INPUT_SIZE", 0);
		// A positive DIALOG_INPUT_SIZE caps the typed length; 9 lets in at most nine characters.
		// setFilters replaces any filters set in the layout.
		if (size > 0)
			mEditTextInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(size)});
		String value = intent.getStringExtra("DIALOG_INPUT_DEFAULT_VALUE");
		if (value != null)
			mEditTextInput.setText(value);
	}

	private static Calendar utc(long millis)
	{
		// Fields are read in UTC, so a date stored as UTC midnight, as DateRangeHelper produces,
		// shows the same day in any device time zone.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	private void initDatePicker(Intent intent)
	{
		mDatePicker = findViewById(R.id.datePicker);
		// Without a default value, the picker starts at today's date in UTC.
		Calendar current = utc(intent.getLongExtra("DIALOG_DATEPICKER_DEFAULT_VALUE", System.currentTimeMillis()));
		mDatePicker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
	}

	private void initListPicker(Intent intent)
	{
		String items = intent.getStringExtra("DIALOG_LISTPICKER_ITEMS");
		// Items are separated by ';', so "A;B;C" gives three entries. split drops trailing empty
		// entries, so "A;B;" gives two. A missing extra gives an empty spinner.
		List<String> list = Arrays.asList(items == null ? new String[0] : items.split(";"));
		mSpinner = findViewById(R.id.spinner);
		mSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list));
		// A missing or unlisted default gives -1 here, and the spinner stays on its first item.
		int selected = list.indexOf(intent.getStringExtra("DIALOG_LISTPICKER_DEFAULT_VALUE"));
		if (selected >= 0)
			mSpinner.setSelection(selected);
	}

	private void onAccept()
	{
		// The switch counts only while its block is shown. When no DIALOG_VERIFY_TEXT was given,
		// the switch is ignored.
		if (mSwitchConfirm != null && findViewById(R.id.layoutConfirm).getVisibility() == View.VISIBLE && !mSwitchConfirm.isChecked())
		{
			mSwitchConfirm.setError(getString(R.string.activity_enrollment_dialog_error_input));
			return;
		}
		String result = null;
		if (mMode == MODE_INPUT)
		{
			// The text is trimmed before the check, so spaces around it neither fail the pattern
			// nor reach the caller.
			result = mEditTextInput.getText().toString().trim();
			if (!isValidInput(result))
			{
				String error = getIntent().getStringExtra("DIALOG_INPUT_PATTERN_ERROR_MSG");
				mEditTextInput.setError(error != null ? error : getString(R.string.activity_enrollment_dialog_error_input));
				return;
			}
		}
		else if (mMode == MODE_DATE)
		{
			// clear() zeroes the time fields, so the picked day becomes UTC midnight. It then
			// compares exactly with limits that DateRangeHelper built from yyyy-MM-dd strings.
			Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			picked.clear();
			picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
			long min = getIntent().getLongExtra("DIALOG_DATEPICKER_MIN", Long.MIN_VALUE);
			long max = getIntent().getLongExtra("DIALOG_DATEPICKER_MAX", Long.MAX_VALUE);
			// Both limits are inclusive: a day equal to DIALOG_DATEPICKER_MAX is accepted. When a
			// limit is missing, that side is open.
			if (picked.getTimeInMillis() < min || picked.getTimeInMillis() > max)
			{
				TextView under = findViewById(R.id.textViewUnder);
				under.setVisibility(View.VISIBLE);
				under.setText(R.string.activity_enrollment_dialog_error_input);
				return;
			}
			// The date is returned as yyyy-MM-dd in UTC, the same form that DateRangeHelper
			// parses.
			result = DateRangeHelper.format().format(picked.getTime());
		}
		else if (mMode == MODE_LIST)
		{
			Object item = mSpinner.getSelectedItem();
			// An empty list has no selected item, so accept does nothing.
			if (item == null)
				return;
			result = item.toString();
		}
		// Modes 0 and 1 reach this point with a null result. They send RESULT_OK without
		// DIALOG_INPUT_RESULT.
		finishWith(RESULT_OK, result);
	}

	/**
	 * The pattern is matched against the whole input. POSIX bracket classes such as [:digit:] are
	 * read as their Java form (\p{Digit}).
	 */
	private boolean isValidInput(String value)
	{
		// Empty input is refused even when no pattern is given.
		if (value.isEmpty())
			return false;
		String pattern = getIntent().getStringExtra("DIALOG_INPUT_PATTERN");
		if (pattern == null)
			return true;
		// The replacements are plain text, not regex. For example, [[:digit:]]{8}[A-Z] becomes
		// [\p{Digit}]{8}[A-Z], which accepts 12345678Z and refuses 1234567Z.
		pattern = pattern.replace("[:digit:]", "\\p{Digit}").replace("[:alpha:]", "\\p{Alpha}").replace("[:alnum:]", "\\p{Alnum}");
		return Pattern.matches(pattern, value);
	}

	private void finishWith(int resultCode, String result)
	{
		Intent data = new Intent();
		if (result != null)
			data.putExtra("DIALOG_INPUT_RESULT", result);
		// The origin is copied back unchanged, so ImagePicker.getImageFromResult can tell this
		// dialog's answer from a camera or gallery result.
		String origin = getIntent().getStringExtra(ImagePicker.RESULT_ORIGIN);
		if (origin != null)
			data.putExtra(ImagePicker.RESULT_ORIGIN, origin);
		setResult(resultCode, data);
		finish();
	}

	@Override
	public void onBackPressed()
	{
		// Back is reported as RESULT_CANCELED through finishWith, so the origin extra is still
		// returned.
		finishWith(RESULT_CANCELED, null);
	}
}
