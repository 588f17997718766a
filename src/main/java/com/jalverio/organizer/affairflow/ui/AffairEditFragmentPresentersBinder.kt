/*
 * Connects the fragment's presenter field to the presenter instance the library keeps. The single
 * descriptor in the list obtains an instance through the fragment's providePresenter, which
 * returns the injected one. bind then writes the kept instance back into the fragment's presenter
 * property.
 */
package com.jalverio.organizer.affairflow.ui

import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AffairEditFragment$$PresentersBinder` : moxy.PresenterBinder<AffairEditFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AffairEditFragment>> {
        val list: MutableList<PresenterField<in AffairEditFragment>> = ArrayList(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<AffairEditFragment>(
        "presenter", null, AffairEditPresenter::class.java) {

        override fun bind(target: AffairEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AffairEditPresenter
        }

        override fun providePresenter(delegateTarget: AffairEditFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
