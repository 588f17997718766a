/*
 * Tells Moxy how to fill SpeechKeyboardWidget's presenter: it lists one field, named "presenter"
 * with a null tag. That field gets its instance from the widget's providePresenter and writes it
 * into the widget's lateinit property.
 */
package com.jalverio.organizer.speechkeyboard.ui

import com.jalverio.organizer.speechkeyboard.presentation.SpeechKeyboardPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SpeechKeyboardWidget$$PresentersBinder` :
    moxy.PresenterBinder<SpeechKeyboardWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SpeechKeyboardWidget>> {
        val presenters = ArrayList<PresenterField<in SpeechKeyboardWidget>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<SpeechKeyboardWidget>(
        "presenter",

        null,
        SpeechKeyboardPresenter::class.java
    ) {

        override fun bind(
            target: SpeechKeyboardWidget,
            presenter: MvpPresenter<*>
        ) {
            // This cast relies on the presenter having been made by providePresenter below.
            target.presenter = presenter as SpeechKeyboardPresenter
        }

        override fun providePresenter(delegateTag: SpeechKeyboardWidget): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
