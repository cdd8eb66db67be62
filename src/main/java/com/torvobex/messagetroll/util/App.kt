package com.torvobex.messagetroll.util

import android.app.Application
import app.preferences.AppPreferences
import com.squareup.picasso.Picasso
import com.text.suvft.conversation.prank.R
import db.AppInfoManager

class App : Application() {

    /**
     * Lowercase words a conversation name may not hold.
     */
    var blockedWords: List<String> = emptyList()

    /**
     * True once the user agreed to the photo disclaimer; kept across starts.
     */
    var isDisclaimerAccepted: Boolean
        get() = AppPreferences.getInstance(this).sharedPreferences.getBoolean("disclaimer_accepted", false)
        set(value) = AppPreferences.getInstance(this).sharedPreferences.edit().putBoolean("disclaimer_accepted", value).apply()

    /**
     * What the maker's server answered at start.
     */
    val appInfoManager = AppInfoManager()

    /**
     * Base URL of the maker's server.
     */
    var serverUrl: String
        get() = AppPreferences.getInstance(this).sharedPreferences.getString("server_url", "http://localhost:8080/")!!
        set(value) = AppPreferences.getInstance(this).sharedPreferences.edit().putString("server_url", value).apply()

    override fun onCreate() {
        super.onCreate()
        blockedWords = resources.getStringArray(R.array.blocked_words).map { it.trim().lowercase() }
        try {
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
        } catch (e: IllegalStateException) {
            // Set by an earlier App in the same process.
        }
    }
}
