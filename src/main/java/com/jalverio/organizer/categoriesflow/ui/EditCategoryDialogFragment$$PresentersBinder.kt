/*
 * Connects EditCategoryDialogFragment to its EditCategoryPresenter for Moxy. It declares one
 * presenter field, takes the instance from the dialog's providePresenter and assigns back the
 * presenter Moxy hands over.
 */
package com.jalverio.organizer.categoriesflow.ui

import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Не удалять. Moxy находит класс по имени и создаёт презентер через @ProvidePresenter
 */
class `EditCategoryDialogFragment$$PresentersBinder` : moxy.PresenterBinder<EditCategoryDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditCategoryDialogFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<EditCategoryDialogFragment>(
        "presenter",
        null,
        EditCategoryPresenter::class.java
    ) {

        override fun bind(target: EditCategoryDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditCategoryPresenter
        }

        // This reads the dialog's lateinit injected presenter. Injection must run before Moxy
        // calls this, otherwise the access throws.
        override fun providePresenter(target: EditCategoryDialogFragment) = target.providePresenter()
    }
}
