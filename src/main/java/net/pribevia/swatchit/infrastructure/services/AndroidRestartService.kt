package net.pribevia.swatchit.infrastructure.services

import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Starts the launcher activity in a fresh task and ends this process, so the next start opens the
 * restored database anew.
 */
class AndroidRestartService(private val context: Context) : RestartService {
    override fun restart() {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // FLAG_ACTIVITY_CLEAR_TASK in the restart intent drops the existing task's activities.
        context.startActivity(Intent.makeRestartActivityTask(launchIntent?.component))
        // Ending the process drops all in-memory state, including open database connections.
        Process.killProcess(Process.myPid())
    }
}
