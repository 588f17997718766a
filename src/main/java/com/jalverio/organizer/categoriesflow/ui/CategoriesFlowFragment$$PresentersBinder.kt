/*
 * Connects CategoriesFlowFragment to its CategoriesPresenter for Moxy. It declares one presenter
 * field, gets the instance from the fragment's providePresenter and writes back whatever presenter
 * Moxy supplies.
 */
package com.jalverio.organizer.categoriesflow.ui

import com.jalverio.organizer.categoriesflow.presentation.CategoriesPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Не удалять. Moxy находит класс по имени и создаёт презентер через @ProvidePresenter
 */
class `CategoriesFlowFragment$$PresentersBinder` : moxy.PresenterBinder<CategoriesFlowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CategoriesFlowFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<CategoriesFlowFragment>(
        "presenter",
        null,
        CategoriesPresenter::class.java
    ) {

        override fun bind(target: CategoriesFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CategoriesPresenter
        }

        // This reads the fragment's lateinit injected presenter, so injection must finish before
        // Moxy asks for it or the access throws.
        override fun providePresenter(target: CategoriesFlowFragment) = target.providePresenter()
    }
}
