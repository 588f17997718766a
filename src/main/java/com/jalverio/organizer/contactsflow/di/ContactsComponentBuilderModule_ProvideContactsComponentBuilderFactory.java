/*
 * Supplies the contacts component builder taken from the singleton ContactsComponentBuilderModule.
 * get() forwards to the static provideContactsComponentBuilder, which throws NullPointerException
 * with a fixed message if the module returns null; create() returns one shared factory.
 */
package com.jalverio.organizer.contactsflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsComponentBuilderModule_ProvideContactsComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideContactsComponentBuilder();
  }

  public static ContactsComponentBuilderModule_ProvideContactsComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideContactsComponentBuilder() {
    return Preconditions.checkNotNull(ContactsComponentBuilderModule.INSTANCE.provideContactsComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the factory is built
   * once, lazily, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final ContactsComponentBuilderModule_ProvideContactsComponentBuilderFactory INSTANCE = new ContactsComponentBuilderModule_ProvideContactsComponentBuilderFactory();
  }
}
