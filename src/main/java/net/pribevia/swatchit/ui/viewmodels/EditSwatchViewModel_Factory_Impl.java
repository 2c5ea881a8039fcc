/*
 * Adapts EditSwatchViewModel_Factory to the EditSwatchViewModel.Factory interface, where
 * create(int) forwards the id to the delegate's get. Each static method wraps one new adapter in
 * an InstanceFactory, whose provider returns that same adapter on every get. The two methods
 * differ only in the Provider type they return.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditSwatchViewModel_Factory_Impl implements EditSwatchViewModel.Factory {
  private final EditSwatchViewModel_Factory delegateFactory;

  EditSwatchViewModel_Factory_Impl(EditSwatchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditSwatchViewModel create(int swatchId) {
    return delegateFactory.get(swatchId);
  }

  public static Provider<EditSwatchViewModel.Factory> create(
      EditSwatchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditSwatchViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditSwatchViewModel.Factory> createFactoryProvider(
      EditSwatchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditSwatchViewModel_Factory_Impl(delegateFactory));
  }
}
