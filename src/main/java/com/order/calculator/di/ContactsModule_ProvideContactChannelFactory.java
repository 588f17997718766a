/*
 * Supplies the ContactChannel binding from the ContactsModule singleton and rejects null. It has
 * no fields, so it is shared as one instance created on first use of the holder class.
 */
package com.order.calculator.di;

import com.jalverio.organizer.contacts.presentation.ContactChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsModule_ProvideContactChannelFactory implements Factory<ContactChannel> {
  @Override
  public ContactChannel get() {
    return provideContactChannel();
  }

  public static ContactsModule_ProvideContactChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module raises NullPointerException here instead of being injected.
   */
  public static ContactChannel provideContactChannel() {
    return Preconditions.checkNotNull(ContactsModule.INSTANCE.provideContactChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ContactsModule_ProvideContactChannelFactory INSTANCE = new ContactsModule_ProvideContactChannelFactory();
  }
}
