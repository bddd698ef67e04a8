/*
 * Collects the help form answers through setters and is then serialized as the request body, with
 * the same JSON names under either Jackson or Gson. additional carries free key-value pairs beyond
 * the fixed contact fields.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Petición de ayuda (v6/user/help/{form}): datos de contacto y el motivo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpRequest implements Serializable {

	@JsonProperty("fullname")
	@SerializedName("fullname")
	private String fullname;

	@JsonProperty("document")
	@SerializedName("document")
	private String document;

	@JsonProperty("email")
	@SerializedName("email")
	private String email;

	@JsonProperty("phone")
	@SerializedName("phone")
	private String phone;

	@JsonProperty("mailbox")
	@SerializedName("mailbox")
	private String mailbox;

	@JsonProperty("subject")
	@SerializedName("subject")
	private String subject;

	/**
	 * The field is declared as HashMap, so setAdditional accepts no other Map type. A null map or
	 * field is left out under Gson's default settings but written as null under Jackson's.
	 */
	@JsonProperty("additional")
	@SerializedName("additional")
	private HashMap<String, String> additional;

	public String getFullname () {
		return fullname;
	}

	public void setFullname (String fullname) {
		this.fullname = fullname;
	}

	public String getDocument () {
		return document;
	}

	public void setDocument (String document) {
		this.document = document;
	}

	public String getEmail () {
		return email;
	}

	public void setEmail (String email) {
		this.email = email;
	}

	public String getPhone () {
		return phone;
	}

	public void setPhone (String phone) {
		this.phone = phone;
	}

	public String getMailbox () {
		return mailbox;
	}

	public void setMailbox (String mailbox) {
		this.mailbox = mailbox;
	}

	public String getSubject () {
		return subject;
	}

	public void setSubject (String subject) {
		this.subject = subject;
	}

	public HashMap<String, String> getAdditional () {
		return additional;
	}

	/**
	 * The given map itself is stored, not a copy, so later changes the caller makes to it show up
	 * in the request.
	 */
	public void setAdditional (HashMap<String, String> additional) {
		this.additional = additional;
	}
}
