/*
 * Holds the app's support email and web links; each link is a getter returning a fixed string.
 */
package com.ixrilia.android.core

object AppLinks {
    const val SUPPORT_EMAIL = "support@app.example"

    val privacyPolicy: String
        get() = "https://app.example/zh/privacy"

    val feedback: String
        get() = "https://app.example/app/feedback"
}
