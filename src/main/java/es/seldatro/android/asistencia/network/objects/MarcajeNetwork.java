package es.seldatro.android.asistencia.network.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Solicitud de marcaje de asistencia de un asistente: el código leído y el modo (presencial o remoto).
 * En el marcaje manual del organizador, el documento del asistente inscrito al que marca.
 */
public class MarcajeNetwork extends SignBaseNetwork {

	private static final long serialVersionUID = 2218452338771601262L;

	@SerializedName("code")
	private String mCodigo;

	@SerializedName("mode")
	private String mModo;

	@SerializedName("document")
	private String mDocumento;

	public String getCodigo() {
		return mCodigo;
	}

	public void setCodigo(String codigo) {
		mCodigo = codigo;
	}

	public String getModo() {
		return mModo;
	}

	public void setModo(String modo) {
		mModo = modo;
	}

	public void setDocumento(String documento) {
		mDocumento = documento;
	}
}
