package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Gives Moxy the fragment's single presenter field, so the presenter is created and assigned
 * without reflection.
 */
class `ChatFlowFragment$$PresentersBinder` : moxy.PresenterBinder<ChatFlowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChatFlowFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<ChatFlowFragment>("presenter", null, ChatPresenter::class.java) {
        /**
         * The cast holds because this field declares ChatPresenter as its class and
         * providePresenter returns the fragment's own instance.
         */
        override fun bind(fragment: ChatFlowFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(fragment: ChatFlowFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
