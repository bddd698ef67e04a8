/*
 * Extends Timber's debug tree so that every message reaching log is prefixed with a fixed tag and
 * the file, line and method of the first stack frame outside Timber and this class.
 */
package es.seldatro.android.commons.utils.log

import timber.log.Timber

class AppLog : Timber.DebugTree() {

    private val APP_TAG: String = "DIOID"

    private val ignoredClasses : List<String> = listOf(Timber::class.java.name, Timber.Forest::class.java.name , Timber.Tree::class.java.name, Timber.DebugTree::class.java.name, AppLog::class.java.name)

    private fun generateCallerInfo(): StackTraceElement {
        // A fresh Throwable captures the current stack, and first throws NoSuchElementException if
        // every frame belongs to an ignored class.
        return Throwable()
            .stackTrace
            .first {
                it.className !in ignoredClasses
            }
    }

    private fun getClassAndMethod(): String {
        val caller = generateCallerInfo()
        return "(${caller.fileName}:${caller.lineNumber})" + "#${caller.methodName}"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, "${APP_TAG} ${getClassAndMethod()}: $message", t)
    }

}
