/*
 * Extension helpers that turn a string resource into one colored, clickable link, load and play
 * Lottie animations from raw resources, and load drawables or files into ImageViews through Glide.
 * Every Lottie entry point ends in the loadLottieWithStatus extension, which clears old listeners,
 * attaches new ones and then plays. Several functions only forward to another under a second name.
 */
@file:JvmName("ViewKt")

package com.telvatro.phoneclean.general.ex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.telvatro.phoneclean.data.LottieStatus
import app.util2.StatusCallback
import app.text2.StyledText
import java.io.File

fun TextView.loadUrl(
    @StringRes strRes: Int,
    colorRes: Int,
    onClick: () -> Unit
) {
    // LinkMovementMethod lets the TextView pass taps on to clickable spans in its text.
    movementMethod = LinkMovementMethod.getInstance()
    with(context) {
        val content = getString(strRes)
        val spannable = StyledText.Builder(content).apply {
            keyword = content
            setClickListener { onClick() }
            setColor(colorRes)
        }.spannable
        text = spannable
    }
}

fun TextView.setLinkText(@StringRes strRes: Int, colorRes: Int, onClick: () -> Unit) = loadUrl(strRes, colorRes, onClick)

fun LottieAnimationView.load(@RawRes lottieId: Int) {
    loadLottieWithStatus(lottieId) {}
}

fun LottieAnimationView.loadLottie(@RawRes lottieId: Int) = load(lottieId)

/**
 * The extension compiles to a static method with this same JVM signature, so this forwarder needs
 * a different JVM name.
 */
@JvmName("loadLottieWithStatusOf")
fun loadLottieWithStatus(view: LottieAnimationView, @RawRes lottieId: Int, statusCallback: (LottieStatus) -> Unit) = view.loadLottieWithStatus(lottieId, statusCallback)

fun LottieAnimationView.loadLottieWithStatus(@RawRes lottieId: Int, statusCallback: (LottieStatus) -> Unit) {
    // Clearing earlier listeners first keeps a reused view from firing the callbacks of a previous
    // load.
    removeAllUpdateListeners()
    removeAllLottieOnCompositionLoadedListener()

    removeAllAnimatorListeners()
    setAnimation(lottieId)
    addAnimatorListener(object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            statusCallback(LottieStatus.END)
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            statusCallback(LottieStatus.START)

        }
    })
    // Notified at once if the composition is already loaded
    addLottieOnCompositionLoadedListener(
        StatusCallback(statusCallback)
    )

    // Playback starts only after both listeners are attached, so START reaches the new callback.
    playAnimation()
}

fun ImageView.loadDrawable(drawable: Drawable) {
    Glide.with(this).load(drawable)
        .into(this)
}

fun ImageView.setImage(drawable: Drawable) = loadDrawable(drawable)

fun ImageView.loadFile(filePath: String) {
    Glide.with(this).load(File(filePath))
        .into(this)
}
