/*
 * Lets Moxy fill CategoryBottomDialogFragment's presenter property. getPresenterFields returns a
 * single field binder, which gets the instance from the fragment's providePresenter, meaning the
 * injected presenter.
 */
package com.jalverio.organizer.categoryselection.ui

import com.jalverio.organizer.categoryselection.presentation.CategoryDialogPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CategoryBottomDialogFragment$$PresentersBinder` : moxy.PresenterBinder<CategoryBottomDialogFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in CategoryBottomDialogFragment>> {
    return mutableListOf(
      PresenterBinder()
    )
  }

  inner class PresenterBinder : PresenterField<CategoryBottomDialogFragment>("presenter", null, CategoryDialogPresenter::class.java) {
    override fun bind(target: CategoryBottomDialogFragment, presenter: MvpPresenter<*>?) {
      // Assigns the presenter back to the fragment, so the field holds the instance Moxy manages.
      target.presenter = presenter as CategoryDialogPresenter
    }

    override fun providePresenter(target: CategoryBottomDialogFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
