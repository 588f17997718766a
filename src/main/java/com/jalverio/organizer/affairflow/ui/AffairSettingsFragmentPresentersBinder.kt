/*
 * Lets Moxy attach the presenter to AffairSettingsFragment. It declares one presenter field, gets
 * the instance from the fragment's providePresenter, and writes Moxy's stored presenter back into
 * the fragment's presenter property.
 */
package com.jalverio.organizer.affairflow.ui

import com.jalverio.organizer.affairflow.presentation.AffairSettingsPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AffairSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<AffairSettingsFragment>() {


     override fun getPresenterFields(): MutableList<PresenterField<in AffairSettingsFragment>> {
        val presenterFields: MutableList<PresenterField<in AffairSettingsFragment>> =
            ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }


    inner class PresenterBinder :
        PresenterField<AffairSettingsFragment>("presenter", null, AffairSettingsPresenter::class.java) {

         override fun bind(
            target: AffairSettingsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy supplies a presenter of another type.
            target.presenter = presenter as AffairSettingsPresenter
        }


         override fun providePresenter(delegated: AffairSettingsFragment): MvpPresenter<*> {
            // Delegates to the fragment, so the injected instance becomes the presenter Moxy
            // keeps.
            return delegated.providePresenter()
        }
    }
}
