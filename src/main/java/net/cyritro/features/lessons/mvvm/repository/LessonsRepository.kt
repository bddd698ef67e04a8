package net.cyritro.features.lessons.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.responses.LessonsInfoResponse

/** The lessons service's answers. */
class LessonsRepository : BaseRepository() {
    interface LessonsInfoListener {
        fun onLessonsInfoReceived(lessonsInfo: LessonsInfoResponse)
        fun onLessonsInfoError(code: Int, message: String)
    }

    @JvmName("clearPendingNotificationsOfLessons")
    fun clearPendingNotifications() {
        BaseRepository.clearPendingNotifications()
    }
}
