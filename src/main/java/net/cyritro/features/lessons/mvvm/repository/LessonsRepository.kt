/*
 * Sends the lessons request with the session token read from the encrypted prefs when the call is
 * made, enqueued with a LessonsInfoCallback that gets both the caller's listener and this
 * repository.
 */
package net.cyritro.features.lessons.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.responses.LessonsInfoResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/** The lessons service's answers. */
class LessonsRepository : BaseRepository() {
    interface LessonsInfoListener {
        fun onLessonsInfoReceived(lessonsInfo: LessonsInfoResponse)
        fun onLessonsInfoError(code: Int, message: String)
    }

    /** Asks for the stored session's lessons (the user's subjects). */
    fun getLessonsInfo(listener: LessonsInfoListener) {
        apiCrueNetwork.getLessonsInfo(AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(LessonsInfoCallback(listener, this))
    }

    /**
     * Java callers see this method as clearPendingNotificationsOfLessons; its body delegates to
     * the base class's static clearPendingNotifications.
     */
    @JvmName("clearPendingNotificationsOfLessons")
    fun clearPendingNotifications() {
        BaseRepository.clearPendingNotifications()
    }
}
