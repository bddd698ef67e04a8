package net.cyritro.utils.tesa

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tesa.tesalocklibrary.LIBRARY_MODE
import com.tesa.tesalocklibrary.TESALockLib
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

/**
 * Clase de utilidades para Tesa
 */
class TesaUtils {

    /**
     * Two null users, or two null emails, count as equal and give false.
     */
    private fun differentEmails(previousUserInfo: UserInfoResponse?, currentUserInfo: UserInfoResponse?): Boolean {
        return previousUserInfo?.email != currentUserInfo?.email
    }

    /**
     * Inicializa el SDK de Tesa con el modo correspondiente según tenga activado el modo prueba o producción
     */
    fun initTesa() {
        AppLog.d(TAG, "initTesa: ")
        try {
            val appConfig = AppInfoDataModel.getInstance().appConfig
            // Any missing config level leaves the SDK mode unset. Exceptions are only printed, so
            // this never throws to the caller.
            if (appConfig != null && appConfig.thirdPartyServices != null && appConfig.thirdPartyServices.isTesaActive) {
                TESALockLib.setMode(if (appConfig.thirdPartyServices.tesaService.testMode) LIBRARY_MODE.TEST else LIBRARY_MODE.PRODUCTION)
            } else {
                AppLog.w(TAG, "Tesa is not active")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Realiza el logout del usuario actual en el SDK de Tesa
     *
     * @param context          Contexto de la aplicación, se pide en el SDK (revisar futuro)
     * @param previousUserInfo Información del usuario anterior para comprobar cambios
     * @param currentUserInfo  Información del usuario actual para comprobar cambios
     */
    fun logout(context: Context?, previousUserInfo: UserInfoResponse?, currentUserInfo: UserInfoResponse?) {
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTesaActive) {
            // Tesa logout only happens when the email changed, so the same user logging in again
            // keeps the Tesa session.
            if (differentEmails(previousUserInfo, currentUserInfo))
                // The callback only logs; the caller gets no result.
                TESALockLib.logout(context) { _ ->
                    AppLog.d(TAG, "Logout in Tesa SUCCESS")
                }
        }
    }

    /**
     * Guarda el token en Tesa
     *
     * @param context       Contexto de la aplicación, se pide en el SDK (revisar futuro)
     * @param firebaseToken Token de Firebase generado para recibir notificaciones
     */
    fun saveToken(context: Context?, firebaseToken: String?) {
        TESALockLib.saveToken(context, firebaseToken)
    }

    /**
     * Navegar a la interfaz de Tesa
     *
     * @param origin Actividad que solicita mostrar Tesa
     */
    fun showTesa(origin: AppCompatActivity?) {
        // NavigationManager resolves the screen from destinyType "tesa" and the widget name.
        val item = BaseItem()
        item.name = WIDGET_TESA_NAME
        item.destinyType = "tesa"
        NavigationManager.navigateToDestiny(origin, item)
    }

    companion object {
        private const val TAG = "TesaUtils"

        /**
         * Nombre del widget como se recibe dentro del destiny
         */
        const val WIDGET_TESA_NAME = "widgetTesa"

        /**
         * Created on first access and reused afterwards.
         */
        val instance: TesaUtils
            get() {
                if (mInstance == null)
                    mInstance = TesaUtils()
                return mInstance as TesaUtils
            }
        private var mInstance: TesaUtils? = null
    }
}
