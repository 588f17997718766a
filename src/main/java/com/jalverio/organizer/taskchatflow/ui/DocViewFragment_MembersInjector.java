/*
 * Sets the injectable fields on a DocViewFragment that already exists. injectMembers pulls a
 * DocViewPresenter and a CurrentFlowInfoHolder from the stored providers and assigns them,
 * presenter then holder, through the two static inject methods. Those methods can also be called
 * alone to set one field.
 */
package com.jalverio.organizer.taskchatflow.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.taskchatflow.presentation.DocViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocViewFragment_MembersInjector implements MembersInjector<DocViewFragment> {
  private final Provider<DocViewPresenter> presenterProvider;

  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  public DocViewFragment_MembersInjector(Provider<DocViewPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
  }

  public static MembersInjector<DocViewFragment> create(
      Provider<DocViewPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    return new DocViewFragment_MembersInjector(presenterProvider, currentFlowInfoHolderProvider);
  }

  @Override
  public void injectMembers(DocViewFragment instance) {
    // Providers are asked on every injectMembers call. If the presenter provider throws,
    // currentFlowInfoHolder is left untouched.
    injectPresenter(instance, presenterProvider.get());
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
  }

  public static void injectPresenter(DocViewFragment instance, DocViewPresenter presenter) {
    // Writes the field directly with no check, so a null from the provider is stored as null.
    instance.presenter = presenter;
  }

  public static void injectCurrentFlowInfoHolder(DocViewFragment instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }
}
