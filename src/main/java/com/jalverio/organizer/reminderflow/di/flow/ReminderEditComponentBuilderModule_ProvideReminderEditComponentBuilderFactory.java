/*
 * Supplies the InjectorBuilder for the reminder edit screen by delegating to
 * ReminderEditComponentBuilderModule's singleton and rejecting a null result with
 * NullPointerException. get() does no caching, so each call asks the module again.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory
        implements Factory<InjectorBuilder<?>> {
    public static ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory
    create() {
        return ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory.InstanceHolder.INSTANCE;
    }

    public static InjectorBuilder<?> provideReminderEditComponentBuilder() {
        return Preconditions
                .checkNotNull(
                        ReminderEditComponentBuilderModule.INSTANCE.provideReminderEditComponentBuilder(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
    }

    @Override
    public InjectorBuilder<?> get() {
        return provideReminderEditComponentBuilder();
    }

    /**
     * Holds the single stateless factory instance, created only when create() first refers to this
     * nested class, so later calls to create() all return that same object.
     */
    private static final class InstanceHolder {
        private static final ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory
                INSTANCE =
                new ReminderEditComponentBuilderModule_ProvideReminderEditComponentBuilderFactory();
    }
}
