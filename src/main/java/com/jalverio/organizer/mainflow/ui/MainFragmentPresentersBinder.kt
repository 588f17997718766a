/*
 * Connects MainFragment's presenter property to Moxy. It declares one PresenterField named
 * "presenter" with no tag, gets the instance from the fragment's providePresenter, and writes it
 * back into the fragment's presenter property.
 */
package com.jalverio.organizer.mainflow.ui

import com.jalverio.organizer.mainflow.presentation.MainPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainFragment$$PresentersBinder` : moxy.PresenterBinder<MainFragment>() {

    inner class PresenterBinder : PresenterField<MainFragment>(
        "presenter",
        null,
        MainPresenter::class.java
    ) {

        override fun bind(target: MainFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the MainPresenter that this field declared.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateTarget: MainFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in MainFragment>> = arrayListOf<PresenterField<in MainFragment>>(
        PresenterBinder()
    )
}
