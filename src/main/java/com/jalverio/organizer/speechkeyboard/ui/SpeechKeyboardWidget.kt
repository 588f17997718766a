/*
 * Turns a FrameLayout into a speech-input keyboard: it inflates its layout, sends every button tap
 * to a Moxy presenter, and relays the presenter's view calls to listeners set by the host or to
 * the listen button's tint. Dependencies come from a Dagger component that is built lazily from
 * the application context. The host must call init with a parent MvpDelegate before any tap or
 * presenter call, because the presenter field is only filled when the delegate is created. On
 * detach the delegate saves state and detaches the view.
 */
package com.jalverio.organizer.speechkeyboard.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout

import com.jalverio.organizer.common.getColorCompat
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.speechkeyboard.R
import com.jalverio.organizer.speechkeyboard.di.DaggerSpeechKeyboardComponent
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardComponent
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardDependencies
import com.jalverio.organizer.speechkeyboard.presentation.SpeechKeyboardPresenter
import com.jalverio.organizer.speechkeyboard.presentation.SpeechKeyboardView
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.view_speech_keyboard.view.*

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SpeechKeyboardWidget : FrameLayout, SpeechKeyboardView {

    /**
     * Built on first access. If the application context does not implement HasChildDependencies,
     * this throws IllegalStateException, and a missing SpeechKeyboardDependencies entry makes the
     * cast fail. NONE mode has no locking, so use it only from one thread.
     */
    private val component: SpeechKeyboardComponent by lazy(mode = LazyThreadSafetyMode.NONE) {
        context.let {
            if (it.applicationContext is HasChildDependencies) {
                DaggerSpeechKeyboardComponent.builder()
                    .speechKeyboardDependencies(
                        (it.applicationContext as HasChildDependencies)
                            .dependencies[SpeechKeyboardDependencies::class.java] as SpeechKeyboardDependencies
                    )
                    .build()
            } else {
                throw IllegalStateException(
                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $it"
                )
            }
        }
    }

    /**
     * The first setInputConnection call reaches this field, so it can be what first builds the
     * component.
     */
    private val inputConnectionHolder: InputConnectionHolder by lazy(mode = LazyThreadSafetyMode.NONE) {
        component.inputConnectionHolder()
    }

    /**
     * Set by the generated binder during the delegate's onCreate; reading it before init throws.
     */
    @InjectPresenter
    lateinit var presenter: SpeechKeyboardPresenter

    /**
     * Null until init runs; onDetachedFromWindow uses this null check to skip delegate work for a
     * widget that was never initialised.
     */
    private var parentMvpDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<SpeechKeyboardWidget>? = null
    private var onSystemKeyboardClickListener: (() -> Unit)? = null
    private var onRecognitionErrorListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    /**
     * The binder's providePresenter calls this to create the presenter when the delegate has none
     * stored.
     */
    @ProvidePresenter
    fun providePresenter() = SpeechKeyboardPresenter(component.textProcessingInteractor())

    /**
     * Every constructor calls this, so the buttons exist and are wired whichever way the view is
     * created.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_speech_keyboard, this, true)

        listenButton.setOnClickListener { presenter.onListenClick() }
        keyboardButton.setOnClickListener { presenter.onKeyboardClick() }
        letterCaseButton.setOnClickListener { presenter.onLetterCaseClick() }
        deleteWordsButton.setOnClickListener { presenter.onDeleteWordsClick() }
        backspaceButton.setOnClickListener { presenter.onBackspaceClick() }

        // One listener serves all four symbol buttons. The view id picks the text (the comma
        // button sends ","); an unknown id gives null and nothing is sent.
        val clickListener = View.OnClickListener {
            val clickSymbol = when (it.id) {
                R.id.commaButton -> ","
                R.id.spaceButton -> " "
                R.id.dotButton -> "."
                // Enter inserts the platform line separator rather than a fixed "\n".
                R.id.enterButton -> System.lineSeparator()
                else -> null
            }
            clickSymbol?.let { presenter.onSymbolClick(it) }
        }

        commaButton.setOnClickListener(clickListener)
        spaceButton.setOnClickListener(clickListener)
        dotButton.setOnClickListener(clickListener)
        enterButton.setOnClickListener(clickListener)
    }

    /**
     * The parent must be stored before getMvpDelegate first runs, since the delegate links to its
     * parent only when it is created. onCreate binds the presenter, then onAttach attaches this
     * view.
     */
    fun init(parentMvpDelegate: MvpDelegate<*>) {
        this.parentMvpDelegate = parentMvpDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    override fun showKeyboard() {
        onSystemKeyboardClickListener?.let { it() }
    }

    override fun showRecognitionError() {
        onRecognitionErrorListener?.let { it() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentMvpDelegate?.let {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    // Created on first use and attached to the parent delegate under this view's id
    private fun getMvpDelegate(): MvpDelegate<SpeechKeyboardWidget> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            // The view id serves as the tag under the parent delegate.
            mvpDelegate!!.setParentDelegate(parentMvpDelegate, id.toString())
        }
        return mvpDelegate!!
    }

    /**
     * These forwarders reach the presenter directly, so they also need init to have run.
     */
    fun startListen() = presenter.onStartListen()
    fun stopListen() = presenter.onStopListen()
    fun onPause() = presenter.onPause()

    /**
     * Null is passed straight to the holder.
     */
    fun setInputConnection(inputConnection: InputConnection?) {
        inputConnectionHolder.setInputConnection(inputConnection)
    }

    fun setOnSystemKeyboardClickListener(action: (() -> Unit)?) {
        onSystemKeyboardClickListener = action
    }

    fun setOnRecognitionErrorListener(action: (() -> Unit)?) {
        onRecognitionErrorListener = action
    }

    /**
     * true tints the listen button with the secondary colour; false tints it green.
     */
    override fun showRecord(show: Boolean) {
        listenButton.backgroundTintList = ColorStateList.valueOf(
            context.getColorCompat(if (show) R.color.secondary else R.color.green)
        )
    }
}
