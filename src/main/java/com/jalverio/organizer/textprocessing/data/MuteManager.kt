package com.jalverio.organizer.textprocessing.data

import android.content.Context
import android.media.AudioManager

/**
 * Mutes the streams that play the recognizer's start and stop beeps while listening, and unmutes
 * them again.
 */
class MuteManager(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var muted = false

    fun mute() {
        if (muted) return
        muted = true
        STREAMS.forEach { audioManager.adjustStreamVolume(it, AudioManager.ADJUST_MUTE, 0) }
    }

    fun unmute() {
        if (!muted) return
        muted = false
        STREAMS.forEach { audioManager.adjustStreamVolume(it, AudioManager.ADJUST_UNMUTE, 0) }
    }

    private companion object {
        val STREAMS = intArrayOf(AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_NOTIFICATION)
    }
}
