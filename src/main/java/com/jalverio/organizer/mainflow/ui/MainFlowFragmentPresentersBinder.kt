/*
 * Registers the fragment's single presenter field with Moxy. providePresenter delegates to the
 * fragment's own providePresenter, and bind casts the presenter to MainFlowPresenter and stores it
 * in that field.
 */
package com.jalverio.organizer.mainflow.ui

import com.jalverio.organizer.mainflow.presentation.MainFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainFlowFragment$$PresentersBinder` : moxy.PresenterBinder<MainFlowFragment>() {
    inner class PresenterBinder : PresenterField<MainFlowFragment>("presenter",
        null, MainFlowPresenter::class.java) {
        override fun bind(target: MainFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainFlowPresenter
        }

        override fun providePresenter(target: MainFlowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

    /**
     * One entry, matching the one annotated presenter field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in MainFlowFragment>> {
        return arrayListOf(
                PresenterBinder()
        )
    }

}
