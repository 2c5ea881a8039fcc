/*
 * Application class marked with @HiltAndroidApp, which sets up Hilt dependency injection for the
 * app.
 */
package net.pribevia.swatchit

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
}
