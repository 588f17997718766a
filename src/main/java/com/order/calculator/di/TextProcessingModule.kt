/*
 * Wires the speech and text processing layer into Dagger as singletons: repository and interactor
 * interfaces resolve to their implementations, and the recognizer, mute manager and input
 * connection holder are built directly. Recognizer and MuteManager need an Android Context, which
 * the component must supply.
 */
package com.order.calculator.di

import android.content.Context
import com.jalverio.organizer.textprocessing.data.AudioRepositoryImpl
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.jalverio.organizer.textprocessing.data.MuteManager
import com.jalverio.organizer.textprocessing.data.Recognizer
import com.jalverio.organizer.textprocessing.data.SpeechRecognitionRepositoryImpl
import com.jalverio.organizer.textprocessing.data.TextProcessingRepositoryImpl
import com.jalverio.organizer.textprocessing.domain.AudioRepository
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionInteractor
import com.jalverio.organizer.textprocessing.domain.SpeechRecognitionRepository
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractorImpl
import com.jalverio.organizer.textprocessing.domain.TextProcessingRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
abstract class TextProcessingModule {

    @Binds
    @Singleton
    abstract fun provideAudioRepository(audioRepositoryImpl: AudioRepositoryImpl): AudioRepository

    /**
     * internal limits where these methods can be called from, but Dagger still uses them when it
     * builds the graph.
     */
    @Binds
    @Singleton
    internal abstract fun provideTextProcessingRepository(
        textProcessingRepositoryImpl: TextProcessingRepositoryImpl
    ): TextProcessingRepository

    @Binds
    @Singleton
    internal abstract fun provideTextProcessingInteractor(
        textProcessingInteractorImpl: TextProcessingInteractorImpl
    ): TextProcessingInteractor

    /**
     * Binding to TextProcessingInteractor instead of to an implementation makes both interfaces
     * resolve to the same singleton TextProcessingInteractorImpl, so callers of either interface
     * get one instance.
     */
    @Binds
    @Singleton
    abstract fun provideSpeechRecognitionInteractor(
        textProcessingInteractor: TextProcessingInteractor
    ): SpeechRecognitionInteractor

    @Binds
    @Singleton
    abstract fun provideSpeechRecognitionRepository(
        speechRecognitionRepositoryImpl: SpeechRecognitionRepositoryImpl
    ): SpeechRecognitionRepository

    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun provideRecognizer(context: Context): Recognizer = Recognizer(context)

        @Provides
        @Singleton
        @JvmStatic
        fun provideMuteManager(context: Context): MuteManager = MuteManager(context)

        /**
         * Every consumer receives the same holder instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideInputConnectionHolder(): InputConnectionHolder = InputConnectionHolder()
    }
}
