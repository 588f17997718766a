/*
 * Tells Moxy that DocViewFragment has one presenter field. The fragment itself supplies the
 * presenter instance, and Moxy writes it back into the field.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.presentation.DocViewPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DocViewFragment$$PresentersBinder` : moxy.PresenterBinder<DocViewFragment>() {
  override fun getPresenterFields(): List<PresenterField<in DocViewFragment>> =
      listOf(
              PresenterBinder()
      )

  /**
   * Describes the field named "presenter" of type DocViewPresenter, with a null tag.
   */
  inner class PresenterBinder : PresenterField<DocViewFragment>("presenter",
            null,
            DocViewPresenter::class.java) {
    override fun bind(target: DocViewFragment, presenter: MvpPresenter<*>) {
      // The cast assumes Moxy passes the instance that providePresenter returned.
      target.presenter = presenter as DocViewPresenter
    }

    // Delegates to the fragment's @ProvidePresenter method, so Moxy reuses the injected presenter.
    override fun providePresenter(delegated: DocViewFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
