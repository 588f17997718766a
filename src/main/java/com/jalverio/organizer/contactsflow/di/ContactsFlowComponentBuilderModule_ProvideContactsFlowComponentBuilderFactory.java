/*
 * Supplies the contacts flow component builder. get() delegates to the static
 * provideContactsFlowComponentBuilder, which asks the singleton ContactsFlowComponentBuilderModule
 * and rejects a null result with NullPointerException; create() always returns the same factory
 * object.
 */
package com.jalverio.organizer.contactsflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsFlowComponentBuilderModule_ProvideContactsFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideContactsFlowComponentBuilder();
  }

  public static ContactsFlowComponentBuilderModule_ProvideContactsFlowComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideContactsFlowComponentBuilder() {
    return Preconditions.checkNotNull(ContactsFlowComponentBuilderModule.INSTANCE.provideContactsFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder: the single factory is created on the first create() call, not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    private static final ContactsFlowComponentBuilderModule_ProvideContactsFlowComponentBuilderFactory INSTANCE = new ContactsFlowComponentBuilderModule_ProvideContactsFlowComponentBuilderFactory();
  }
}
