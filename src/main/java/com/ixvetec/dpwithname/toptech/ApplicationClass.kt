/*
 * Application subclass that adds nothing beyond the default application startup.
 */
package com.ixvetec.dpwithname.toptech

import android.app.Application

class ApplicationClass: Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
