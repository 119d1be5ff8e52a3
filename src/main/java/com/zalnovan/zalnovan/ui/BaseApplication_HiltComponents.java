/*
 * Defines the application's component hierarchy. A singleton root parents the activity-retained
 * and service levels. The activity-retained level parents the activity and view-model levels, and
 * the activity level parents the fragment and view levels. The fragment level in turn parents
 * views created inside fragments. Each child is attached through a small module that names it as a
 * subcomponent and binds its Builder to the matching framework builder interface. That binding is
 * how a parent hands out child builders. AppModule, AuthModule and InteractorModule sit at the
 * root, so their bindings are inherited by every descendant level.
 */
package com.zalnovan.zalnovan.ui;

import com.zalnovan.zalnovan.di.AppModule;
import com.zalnovan.zalnovan.di.auth.AuthModule;
import com.zalnovan.zalnovan.di.interactors.InteractorModule;
import com.zalnovan.zalnovan.ui.auth.AuthViewModel_HiltModules;
import com.zalnovan.zalnovan.ui.auth.otp.OtpViewModel_HiltModules;
import com.zalnovan.zalnovan.ui.main.account.AccountViewModel_HiltModules;
import com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel_HiltModules;
import com.zalnovan.zalnovan.ui.main.program.ProgramViewModel_HiltModules;
import com.zalnovan.zalnovan.ui.rtmp.RtmpViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The private constructor keeps this class a namespace for the nested component and module types;
 * it is never instantiated.
 */
public final class BaseApplication_HiltComponents {
  private BaseApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InteractorModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Marks ServiceC as a child of whichever component includes this module. Requests for
   * ServiceComponentBuilder are answered with ServiceC's own Builder.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Attaches ActivityRetainedC under the root and lets ActivityRetainedComponentBuilder resolve to
   * its Builder.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * The activity-retained level holds each view model's KeyModule, which contributes class-name
   * strings to the key set. ViewModelC holds the matching BindsModules, so a view model added to
   * the app needs an entry in both lists. This level also parents both the activity and the
   * view-model components.
   */
  @Subcomponent(modules = {
      AccountViewModel_HiltModules.KeyModule.class,
      AuthViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      DestinationViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      OtpViewModel_HiltModules.KeyModule.class,
      ProgramViewModel_HiltModules.KeyModule.class,
      RtmpViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Binds ActivityComponentBuilder to ActivityC's Builder, making ActivityC a child of the
   * retained level.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Attaches FragmentC beneath the activity level.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Attaches ViewC beneath the activity level, so these views see activity bindings but not
   * fragment ones.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Puts ViewModelC under the activity-retained level and maps ViewModelComponentBuilder to its
   * Builder.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * View-model component, built for each view model a Hilt factory creates. Its BindsModules fill
   * the class-name-keyed map that HiltViewModelFactory reads from.
   */
  @Subcomponent(modules = {
      AccountViewModel_HiltModules.BindsModule.class,
      AuthViewModel_HiltModules.BindsModule.class,
      DestinationViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      OtpViewModel_HiltModules.BindsModule.class,
      ProgramViewModel_HiltModules.BindsModule.class,
      RtmpViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment component that injects BaseFragment and parents ViewWithFragmentC, so views created
   * inside a fragment can reach fragment-scoped bindings.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Attaches ViewWithFragmentC beneath FragmentC, the only level that includes this module.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
