/*
 * Collects the user's contact details through its Builder and opens HelpActivity with them. Each
 * show call copies the stored fields into a new HelpRequest and passes it, together with a title
 * and a form code, as Intent extras; showForResult does the same but lets the caller receive a
 * result under its request code.
 */
package es.seldatro.android.tui.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.ui.HelpActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class HelpHelper {

	private String email;
	private String document;
	private String subject;
	private String mailbox;
    private String fullname;
    private String phone;
	private HashMap<String, String> additional;

	private TipoFormulario tipoFormulario;

	private Boolean stillNeedHelp;

    /**
     * Both public show methods pass the same title resource, so the TITLE extra is always the help
     * button text.
     */
    @NotNull
    private Intent getIntentShow(Context context, final int resTitle) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("TITLE", context.getString(resTitle));
        // Any value other than the enrolment form, including an unset null, maps to the TUS form
        // code.
        intent.putExtra("FORM", tipoFormulario == TipoFormulario.FORMULARIO_AYUDA_ENROLMENT ? "HELP_FORM_ENROLLMENT" : "HELP_FORM_TUS");
		// A fresh request is built on each call, so changing the helper later does not alter an
		// Intent already created; the additional map itself is passed as the same reference.
		HelpRequest help = new HelpRequest();
		help.setEmail(this.email);
		help.setFullname(this.fullname);
		help.setMailbox(this.mailbox);
		help.setSubject(this.subject);
		help.setPhone(this.phone);
		help.setDocument(this.document);
		help.setAdditional(this.additional);
		// Putting HelpRequest into an extra compiles only because it is Serializable or
		// Parcelable; HelpActivity reads it back under the HELP key.
		intent.putExtra("HELP", help);
        return intent;
    }

	public void show(Context context) {
        context.startActivity(getIntentShow(context, R.string.buttonTextAyuda));
    }

	public void showForResult(Activity activity, int req) {
        activity.startActivityForResult(getIntentShow(activity, R.string.buttonTextAyuda), req);
    }

	/**
	 * Each Builder owns one helper from the start and build returns that same object, so setters
	 * called after build still change the built helper.
	 */
	public static class Builder {
		public final HelpHelper helper = new HelpHelper();

		public HelpHelper build() {
			return helper;
		}

        public Builder setFullname(String fullname) {
            helper.fullname = fullname;
            return this;
        }
		public Builder setEmail(String email) {
			helper.email = email;
			return this;
		}

        public Builder setMailbox(String mailbox) {
            helper.mailbox = mailbox;
            return this;
        }

		public Builder setPhone(String phone) {
			helper.phone = phone;
			return this;
		}

		public Builder setDocument(String document) {
			helper.document = document;
			return this;
		}

		public Builder setSubject(String subject) {
			helper.subject = subject;
			return this;
		}

		public Builder setAdditional(HashMap<String, String> additional) {
			helper.additional = additional;
			return this;
		}

		/**
		 * Leaving this unset keeps tipoFormulario null, which getIntentShow treats as the TUS
		 * form.
		 */
		public Builder setTipoFormulario(HelpHelper.TipoFormulario tiepoFormulario) {
			helper.tipoFormulario = tiepoFormulario;
			return this;
		}

		public Builder setStillNeedHelp(boolean stillNeedHelp) {
			helper.stillNeedHelp = stillNeedHelp;
			return this;
		}
	}

	public enum TipoFormulario {
		FORMULARIO_AYUDA_ENROLMENT,
		FORMULARIO_AYUDA_TUS
	}
}
