/*
 * Room entity for the stored ESC service settings and the texts shown during activation.
 * ESCConfigViewModel exposes it as LiveData, and OTPESCFragment reads its OTP texts from there.
 */
package es.seldatro.android.tui.room.objects;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Configuración del servicio ESC guardada en la tabla escconfig (una sola fila).
 */
@Entity(tableName = "escconfig")
public class ESCConfig {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    private boolean serviceActive;
    private boolean showAssistant;
    private String welcomeText;
    private String legalText;
    /**
     * When not null, this text replaces the first explanation line (tvValidarPin1) on the OTP
     * screen as soon as the LiveData delivers.
     */
    private String reciveOtpText;
    private String infoText;
    /**
     * When not null, this text is shown initially in tvValidarPin2 on the OTP screen. That same
     * view later receives the error messages.
     */
    private String warningReciveOtp;
    /**
     * Shown in tvValidarPin2 when the entered code is not four characters long or when the sign
     * request fails. If it is null, the screen falls back to the generic error string or to the
     * server's message.
     */
    private String warningErrorOtp;
    private String warningConfirmDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isServiceActive() {
        return serviceActive;
    }

    public void setServiceActive(boolean serviceActive) {
        this.serviceActive = serviceActive;
    }

    public boolean isShowAssistant() {
        return showAssistant;
    }

    public void setShowAssistant(boolean showAssistant) {
        this.showAssistant = showAssistant;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public String getLegalText() {
        return legalText;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public String getReciveOtpText() {
        return reciveOtpText;
    }

    public void setReciveOtpText(String reciveOtpText) {
        this.reciveOtpText = reciveOtpText;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getWarningReciveOtp() {
        return warningReciveOtp;
    }

    public void setWarningReciveOtp(String warningReciveOtp) {
        this.warningReciveOtp = warningReciveOtp;
    }

    public String getWarningErrorOtp() {
        return warningErrorOtp;
    }

    public void setWarningErrorOtp(String warningErrorOtp) {
        this.warningErrorOtp = warningErrorOtp;
    }

    public String getWarningConfirmDelete() {
        return warningConfirmDelete;
    }

    public void setWarningConfirmDelete(String warningConfirmDelete) {
        this.warningConfirmDelete = warningConfirmDelete;
    }
}
