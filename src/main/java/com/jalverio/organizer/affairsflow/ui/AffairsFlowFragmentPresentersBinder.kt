/*
 * Connects AffairsFlowFragment to Moxy by declaring its single presenter field. The instance comes
 * from fragment.providePresenter, and the presenter that Moxy hands back is written into
 * fragment.presenter.
 */
package com.jalverio.organizer.affairsflow.ui

import com.jalverio.organizer.affairsflow.presentation.AffairsFlowPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AffairsFlowFragment$$PresentersBinder` : moxy.PresenterBinder<AffairsFlowFragment>() {

    override fun getPresenterFields() = arrayListOf<PresenterField<in AffairsFlowFragment>>(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<AffairsFlowFragment>("presenter", null, AffairsFlowPresenter::class.java) {

        override fun bind(fragment: AffairsFlowFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AffairsFlowPresenter
        }

        override fun providePresenter(fragment: AffairsFlowFragment) = fragment.providePresenter()
    }
}
