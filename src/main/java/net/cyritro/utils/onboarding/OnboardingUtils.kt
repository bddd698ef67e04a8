/*
 * Decides whether the onboarding flow should be launched, using the app configuration and current
 * user from the shared data models plus a flag kept in this object. verifyLaunchDigitalOnboarding
 * returns true only when onboarding config exists, is active, and both the role and tag filters
 * pass. When it returns true it sets the flag, so later calls return false unless forceToShow is
 * passed or setOnboardingAsShown(false) clears it. The flag lives in the lazily created shared
 * instance, so it holds for as long as that object does.
 */
package net.cyritro.utils.onboarding

import app.crypto.util.SecurityUtils
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.OnBoardingInfo
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.utils.logs.AppLog

class OnboardingUtils {
    private var onboardingShownInThisExecution: Boolean = false

    /**
     * Passes when no roles are configured; otherwise any one configured role found in the user's
     * role value is enough. An exception on one role is logged and the next role is still tried,
     * so ["a","b"] where "a" throws and "b" matches gives true.
     */
    private fun checkRoles(oInfo: OnBoardingInfo, uInfo: UserInfoResponse): Boolean {
        if (!oInfo.hasRoles())
            return true

        // The !! assumes hasRoles() being true means roles is non-null; a null here throws outside
        // the try.
        for (role in oInfo.roles!!)
            try {
                if (uInfo.role.contains(role))
                    return true
            } catch (e: Exception) {
                SecurityUtils.logAppError("checkRoles: Se ha producido un error -> ", e.message, TAG)
            }

        return false
    }

    /**
     * Passes when no tags are configured; otherwise true as soon as any tag string contains the
     * key of any twinpushProperties entry. For example, tag "student_law" with property key
     * "student" matches.
     */
    private fun checkTags(oInfo: OnBoardingInfo, uInfo: UserInfoResponse): Boolean {
        if (!oInfo.hasTags())
            return true

        for (tag in oInfo.tags!!)
            try {
                for (entry in uInfo.twinpushProperties.entries)
                    if (tag.contains(entry.key))
                        return true
            } catch (e: Exception) {
                SecurityUtils.logAppError("checkTags: Se ha producido un error -> ", e.message, TAG)
            }

        return false
    }

    /**
     * Passing false lets the next non-forced verification show onboarding again.
     */
    fun setOnboardingAsShown(shown: Boolean) {
        onboardingShownInThisExecution = shown
    }

    /**
     * Verify if it has to show onboarding or not
     * @param forceToShow force a mandatory check
     */
    fun verifyLaunchDigitalOnboarding(forceToShow: Boolean): Boolean {
        AppLog.d(TAG, "verifyLaunchDigitalOnboarding")
        val appConfig = AppInfoDataModel.getInstance().appConfig
        val userInfo = UserInfoDataModel.getInstance().userInfo

        // forceToShow skips this early exit, so a forced call can return true even after
        // onboarding was already shown.
        if (onboardingShownInThisExecution && !forceToShow)
            return false

        // A missing appConfig or onboarding section falls through to false.
        appConfig?.let {
            it.onboarding?.let { oInfo ->
                if (oInfo.active) {
                    if (checkRoles(oInfo, userInfo) && checkTags(oInfo, userInfo)) {
                        // The flag is set before returning, so the caller receiving true is
                        // expected to actually show onboarding.
                        setOnboardingAsShown(true)
                        return true
                    }
                }
            }
        }

        return false
    }

    companion object {
        /**
         * Created on first access, and the same object is returned after that.
         */
        val instance: OnboardingUtils
            get() {
                if (mInstance == null)
                    mInstance = OnboardingUtils()

                return mInstance as OnboardingUtils
            }

        private const val TAG = "OnboardingUtils"
        private var mInstance: OnboardingUtils? = null
    }
}
