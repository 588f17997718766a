package com.jalverio.organizer.textprocessing.data

import android.content.Context
import android.media.AudioManager

/**
 * Mutes the music stream, on which the recognizer plays its start and stop beeps, while listening,
 * and unmutes it again. Streams that follow the ringer mode are left alone (changing them can be
 * refused under Do Not Disturb).
 */
class MuteManager(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var muted = false

    fun mute() {
        if (muted) return
        muted = true
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
    }

    fun unmute() {
        if (!muted) return
        muted = false
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
    }
}
