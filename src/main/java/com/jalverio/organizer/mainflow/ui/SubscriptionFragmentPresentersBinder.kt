/*
 * Connects SubscriptionFragment's presenter field to Moxy. getPresenterFields returns one
 * PresenterField, for the field named "presenter" of type SubscriptionPresenter. Its
 * providePresenter asks the fragment for the injected instance, and its bind writes the presenter
 * Moxy holds back into the fragment.
 */
package com.jalverio.organizer.mainflow.ui

import com.jalverio.organizer.mainflow.presentation.SubscriptionPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SubscriptionFragment$$PresentersBinder` :
    moxy.PresenterBinder<SubscriptionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SubscriptionFragment>> {
        val list = ArrayList<PresenterField<in SubscriptionFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<SubscriptionFragment>(
        "presenter",
        null,
        SubscriptionPresenter::class.java
    ) {
        override fun bind(fragment: SubscriptionFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of any other type.
            fragment.presenter = presenter as SubscriptionPresenter
        }

        override fun providePresenter(fragment: SubscriptionFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
