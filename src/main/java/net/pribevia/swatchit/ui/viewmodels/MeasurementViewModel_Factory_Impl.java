/*
 * Adapts MeasurementViewModel_Factory to the MeasurementViewModel.Factory interface, where
 * create(int) forwards the id to the delegate's get. Each static method wraps one new adapter in
 * an InstanceFactory, whose provider returns that same adapter on every get. The two methods
 * differ only in the Provider type they return.
 */
package net.pribevia.swatchit.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MeasurementViewModel_Factory_Impl implements MeasurementViewModel.Factory {
  private final MeasurementViewModel_Factory delegateFactory;

  MeasurementViewModel_Factory_Impl(MeasurementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MeasurementViewModel create(int swatchId) {
    return delegateFactory.get(swatchId);
  }

  public static Provider<MeasurementViewModel.Factory> create(
      MeasurementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MeasurementViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MeasurementViewModel.Factory> createFactoryProvider(
      MeasurementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MeasurementViewModel_Factory_Impl(delegateFactory));
  }
}
