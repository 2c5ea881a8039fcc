/*
 * Declares the Dagger component tree that Hilt uses for this app: SingletonC is the only root
 * @Component, and each other nested class is a subcomponent reached through a Builder. Each small
 * builder module makes one subcomponent a child of whichever component lists it. It also binds
 * Hilt's generic builder interface to that child's Builder, which the parent exposes through an
 * entry-point interface it implements. The tree runs SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC.
 */
package net.pribevia.swatchit;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import net.pribevia.swatchit.di.BitmapDecoderModule;
import net.pribevia.swatchit.di.DataBackupServiceModule;
import net.pribevia.swatchit.di.DatabaseModule;
import net.pribevia.swatchit.di.DateTimeProviderModule;
import net.pribevia.swatchit.di.PhotoStorageServiceModule;
import net.pribevia.swatchit.di.PreferencesRepositoryModule;
import net.pribevia.swatchit.di.RepositoryModule;
import net.pribevia.swatchit.di.RestartServiceModule;
import net.pribevia.swatchit.di.UUIDProviderModule;
import net.pribevia.swatchit.di.ZipperModule;
import net.pribevia.swatchit.ui.viewmodels.AddSwatchViewModel_HiltModules;
import net.pribevia.swatchit.ui.viewmodels.BackupViewModel_HiltModules;
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel_HiltModules;
import net.pribevia.swatchit.ui.viewmodels.MeasurementViewModel_HiltModules;
import net.pribevia.swatchit.ui.viewmodels.SwatchListViewModel_HiltModules;

/**
 * Holds the component types for this project.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor blocks instances, so the class serves only as a namespace for the
   * nested component, builder and module types.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * ServiceComponent (No Scope)
   *
   * Parent: SingletonComponent
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder, ServiceComponent (No Scope)
     *
     * Parent: SingletonComponent
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentComponent (No Scope)
   *
   * Parent: FragmentComponent
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder, ViewWithFragmentComponent (No Scope)
     *
     * Parent: FragmentComponent
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentComponent (No Scope)
   *
   * Parent: ActivityComponent
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Builder, FragmentComponent (No Scope)
     *
     * Parent: ActivityComponent
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewComponent (No Scope)
   *
   * Parent: ActivityComponent
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder, ViewComponent (No Scope)
     *
     * Parent: ActivityComponent
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModelComponent (No Scope)
   *
   * Parent: ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          AddSwatchViewModel_HiltModules.BindsModule.class,
          BackupViewModel_HiltModules.BindsModule.class,
          EditSwatchViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MeasurementViewModel_HiltModules.BindsModule.class,
          SwatchListViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Builder, ViewModelComponent (No Scope)
     *
     * Parent: ActivityRetainedComponent
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityComponent (No Scope)
   *
   * Parent: ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    /**
     * Builder, ActivityComponent (No Scope)
     *
     * Parent: ActivityRetainedComponent
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ActivityRetainedComponent
   *
   * Parent: SingletonComponent
   */
  @Subcomponent(
      modules = {
          AddSwatchViewModel_HiltModules.KeyModule.class,
          BackupViewModel_HiltModules.KeyModule.class,
          EditSwatchViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          MeasurementViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SwatchListViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder, ActivityRetainedComponent
     *
     * Parent: SingletonComponent
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * SingletonComponent (@Singleton)
   *
   * Parent: N/A
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          BitmapDecoderModule.class,
          DataBackupServiceModule.class,
          DatabaseModule.class,
          DateTimeProviderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          PhotoStorageServiceModule.class,
          PreferencesRepositoryModule.class,
          RepositoryModule.class,
          RestartServiceModule.class,
          UUIDProviderModule.class,
          ZipperModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, MyApplication_GeneratedInjector {
  }

  /**
   * FragmentC lists this module, so ViewWithFragmentC becomes a child of FragmentC and can use
   * FragmentC's bindings and those of every ancestor up to SingletonC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, and
     * this binding lets a request for the generic ViewWithFragmentComponentBuilder yield
     * ViewWithFragmentC.Builder. If the module is dropped from FragmentC, Dagger rejects the graph
     * for lack of a binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC lists this module, which makes FragmentC a child of ActivityC; FragmentC in turn
   * installs ViewWithFragmentCBuilderModule, so fragment-hosted views sit one level below it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, so this
     * binding is what hands that entry point a builder for FragmentC instead of the generic
     * interface alone.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also lists this module, making ViewC a sibling of FragmentC under ActivityC; views
   * built from it see activity-level bindings but nothing declared only in FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC by mapping the
     * generic ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC lists this module, so ViewModelC is a sibling of ActivityC rather than its
   * child. ViewModel bindings can therefore reach ActivityRetainedC and SingletonC bindings but
   * none declared only in ActivityC. The per-ViewModel KeyModule classes sit on ActivityRetainedC,
   * while the matching BindsModule classes sit on ViewModelC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, and this binding
     * lets that factory path obtain a ViewModelC builder through the generic
     * ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint;
     * this binding supplies ActivityC.Builder to it whenever the generic ActivityComponentBuilder
     * is requested.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC satisfy the ActivityRetainedComponentBuilder entry point it inherits, by
     * returning ActivityRetainedC.Builder for the generic builder type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC lists this module as well, so ServiceC hangs directly off the root and sees only
   * SingletonC's bindings, with no activity, fragment or view components above it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Completes ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC by mapping
     * the generic ServiceComponentBuilder to ServiceC.Builder; like every builder module here, it
     * binds exactly one builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
