/*
 * Supplies the InjectorBuilder for the reminder screen by calling ReminderComponentBuilderModule's
 * singleton and turning a null result into a NullPointerException. get() calls the static method
 * each time and returns whatever the module returns, without caching.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory
        implements Factory<InjectorBuilder<?>> {
    public static ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory
    create() {
        return ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory.InstanceHolder.INSTANCE;
    }

    public static InjectorBuilder<?> provideReminderComponentBuilder() {
        return Preconditions
                .checkNotNull(
                        ReminderComponentBuilderModule.INSTANCE.provideReminderComponentBuilder(),
                        "Cannot return null from a non-@Nullable @Provides method"
                );
    }

    @Override
    public InjectorBuilder<?> get() {
        return provideReminderComponentBuilder();
    }

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and every later
     * call shares that stateless factory.
     */
    private static final class InstanceHolder {
        private static final ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory
                INSTANCE =
                new ReminderComponentBuilderModule_ProvideReminderComponentBuilderFactory();
    }
}
