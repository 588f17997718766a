/*
 * Serves a text processing interactor and an input connection holder for the speech keyboard by
 * forwarding both requests to a SpeechKeyboardDependencies object supplied through the Builder.
 * The builder must receive non-null dependencies before build is called. Each accessor asks the
 * dependencies again on every call and throws a NullPointerException if they return null.
 */
package com.jalverio.organizer.speechkeyboard.di;

import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;
import com.jalverio.organizer.textprocessing.domain.TextProcessingInteractor;

import dagger.internal.Preconditions;

public final class DaggerSpeechKeyboardComponent implements SpeechKeyboardComponent {
  private final SpeechKeyboardDependencies speechKeyboardDependencies;

  private DaggerSpeechKeyboardComponent(SpeechKeyboardDependencies speechKeyboardDependenciesParam) {
    this.speechKeyboardDependencies = speechKeyboardDependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public TextProcessingInteractor textProcessingInteractor() {
    return Preconditions.checkNotNull(speechKeyboardDependencies.textProcessingInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InputConnectionHolder inputConnectionHolder() {
    return Preconditions.checkNotNull(speechKeyboardDependencies.inputConnectionHolder(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private SpeechKeyboardDependencies speechKeyboardDependencies;

    private Builder() {
    }

    public Builder speechKeyboardDependencies(
        SpeechKeyboardDependencies speechKeyboardDependenciesParam) {
      // Rejects a null argument at once with a NullPointerException; calling this setter again
      // replaces the dependencies set earlier.
      this.speechKeyboardDependencies = Preconditions.checkNotNull(speechKeyboardDependenciesParam);
      return this;
    }

    public SpeechKeyboardComponent build() {
      // Throws IllegalStateException naming SpeechKeyboardDependencies when build runs before the
      // setter, so a built component never holds null dependencies.
      Preconditions.checkBuilderRequirement(speechKeyboardDependencies, SpeechKeyboardDependencies.class);
      return new DaggerSpeechKeyboardComponent(speechKeyboardDependencies);
    }
  }
}
