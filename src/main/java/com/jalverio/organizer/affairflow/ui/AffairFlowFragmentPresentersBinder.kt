/*
 * Binds the presenter field of AffairFlowFragment for Moxy by listing one PresenterField for it.
 */
package com.jalverio.organizer.affairflow.ui

import com.jalverio.organizer.affairflow.presentation.AffairFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `AffairFlowFragment$$PresentersBinder` : moxy.PresenterBinder<AffairFlowFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AffairFlowFragment>> =
            arrayListOf<PresenterField<in AffairFlowFragment>>(PresenterBinder())

    /**
     * The field is named "presenter" with a null tag and typed as AffairFlowPresenter.
     */
    inner class PresenterBinder :
            PresenterField<AffairFlowFragment>(
                    "presenter",
                    null,
                    AffairFlowPresenter::class.java) {

        override fun bind(fragment: AffairFlowFragment, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy supplies a presenter of any other class.
            fragment.presenter = presenter as AffairFlowPresenter
        }

        // The injected presenter is handed over, so Moxy uses that instance.
        override fun providePresenter(fragment: AffairFlowFragment): MvpPresenter<*> =
                fragment.providePresenter()

    }
}
