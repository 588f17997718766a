/*
 * Links Moxy to the fragment's single presenter field. getPresenterFields returns one binder for
 * the field named presenter of type InboxTaskPresenter. Moxy gets the instance from the fragment's
 * providePresenter and then stores it in that field through bind.
 */
package com.jalverio.organizer.inboxtaskflow.ui

import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InboxTaskFlowFragment$$PresentersBinder` : moxy.PresenterBinder<InboxTaskFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in InboxTaskFlowFragment>> {
        val presenterFields = ArrayList<PresenterField<in InboxTaskFlowFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<InboxTaskFlowFragment>(
        "presenter",
        null,
        InboxTaskPresenter::class.java
    ) {

        override fun bind(target: InboxTaskFlowFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field was registered with InboxTaskPresenter::class.java.
            target.presenter = presenter as InboxTaskPresenter
        }

        override fun providePresenter(target: InboxTaskFlowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
