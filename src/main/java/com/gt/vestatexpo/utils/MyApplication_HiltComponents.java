/*
 * Declares the app's Dagger component tree under Hilt, with SingletonC as the root. Each nested
 * module attaches one child component: it lists the child in subcomponents and binds the child's
 * Builder to Hilt's matching builder interface. The chain runs from SingletonC to
 * ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each component
 * implements the injector interfaces of the Android classes it serves, plus Hilt entry points that
 * Hilt's component managers use to fetch child builders, so a child can only be built from an
 * instance of its parent.
 */
package com.gt.vestatexpo.utils;

import com.gt.vestatexpo.data.cloudMessaging.FireBaseMessagingService_GeneratedInjector;
import com.gt.vestatexpo.di.AppModules;
import com.gt.vestatexpo.ui.account.AccountFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.account.AccountViewModel_HiltModules;
import com.gt.vestatexpo.ui.account.UpdateAccountFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.auth.AuthViewModel_HiltModules;
import com.gt.vestatexpo.ui.auth.ChangePasswordActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.auth.LoginActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.auth.RegisterActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.expo.ExpoFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.expo.ExpoViewModel_HiltModules;
import com.gt.vestatexpo.ui.inventory.InventoryDetailsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.inventory.InventoryFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.inventory.StockFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.languge.LanguageFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.main.MainActivityViewModel_HiltModules;
import com.gt.vestatexpo.ui.main.MainActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.main.WebViewActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.media.MediaFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.media.MediaViewModel_HiltModules;
import com.gt.vestatexpo.ui.media.blogs.BlogFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.media.images.ImagesFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.media.news.NewsDetailsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.media.news.NewsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.media.videos.VideosFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.notification.NotificationDetailsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.notification.NotificationFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.notification.NotificationViewModel_HiltModules;
import com.gt.vestatexpo.ui.offer.OffersBottomSheet_GeneratedInjector;
import com.gt.vestatexpo.ui.offer.OffersDetailsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.offer.OffersFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.offer.OffersViewModel_HiltModules;
import com.gt.vestatexpo.ui.onBoarding.OnBoardingActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.onBoarding.OnBoardingViewModel_HiltModules;
import com.gt.vestatexpo.ui.projects.ProjectListFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.projects.ProjectsFragment_GeneratedInjector;
import com.gt.vestatexpo.ui.projects.ProjectsViewModel_HiltModules;
import com.gt.vestatexpo.ui.splash.SplashActivity_GeneratedInjector;
import com.gt.vestatexpo.ui.splash.SplashViewModel_HiltModules;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a holder for the nested types; the private constructor keeps it from being
 * instantiated.
 */
public final class MyApplication_HiltComponents {
    private MyApplication_HiltComponents() {
    }

    /**
     * Leaf component for views tied to a fragment. It declares no modules or injectors of its own,
     * so it only sees bindings inherited from FragmentC and its ancestors.
     */
    @Subcomponent
    abstract public static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * ViewWithFragmentCBuilderModule exposes this Builder as ViewWithFragmentComponentBuilder,
         * and Hilt's view component manager reaches it through FragmentC's
         * ViewWithFragmentComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Serves the listed fragments and the offers bottom sheet. Implementing each
     * *_GeneratedInjector lets one FragmentC instance inject any of those twenty types, and a
     * fragment missing from the list has no injection method here.
     * DefaultViewModelFactories.FragmentEntryPoint supplies fragments with their ViewModel
     * factory. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this
     * component.
     */
    @Subcomponent(modules = {
            ViewWithFragmentCBuilderModule.class
    })
    abstract public static class FragmentC implements AccountFragment_GeneratedInjector, UpdateAccountFragment_GeneratedInjector, ExpoFragment_GeneratedInjector, InventoryDetailsFragment_GeneratedInjector, InventoryFragment_GeneratedInjector, StockFragment_GeneratedInjector, LanguageFragment_GeneratedInjector, MediaFragment_GeneratedInjector, BlogFragment_GeneratedInjector, ImagesFragment_GeneratedInjector, NewsDetailsFragment_GeneratedInjector, NewsFragment_GeneratedInjector, VideosFragment_GeneratedInjector, NotificationDetailsFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, OffersBottomSheet_GeneratedInjector, OffersDetailsFragment_GeneratedInjector, OffersFragment_GeneratedInjector, ProjectListFragment_GeneratedInjector, ProjectsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Leaf component for views attached directly to an activity. Like ViewWithFragmentC, it adds
     * no modules and only inherits bindings from ActivityC and above.
     */
    @Subcomponent
    abstract public static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Holds the ViewModels. Each *_HiltModules.BindsModule contributes its ViewModel bindings
     * here, while the matching KeyModule sits one level up in ActivityRetainedC. The
     * ViewModelFactoriesEntryPoint is how Hilt's ViewModel factory reads those bindings out of a
     * new ViewModelC. The BindsModule list here and the KeyModule list in ActivityRetainedC name
     * the same ten ViewModels, so adding or removing a ViewModel must change both lists.
     */
    @Subcomponent(modules = {
            AccountViewModel_HiltModules.BindsModule.class,
            AuthViewModel_HiltModules.BindsModule.class,
            ExpoViewModel_HiltModules.BindsModule.class,
            HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            MainActivityViewModel_HiltModules.BindsModule.class,
            MediaViewModel_HiltModules.BindsModule.class,
            NotificationViewModel_HiltModules.BindsModule.class,
            OffersViewModel_HiltModules.BindsModule.class,
            OnBoardingViewModel_HiltModules.BindsModule.class,
            ProjectsViewModel_HiltModules.BindsModule.class,
            SplashViewModel_HiltModules.BindsModule.class
    })
    abstract public static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Serves the seven listed activities through their injector interfaces.
     * HiltWrapper_ActivityModule and the default ViewModel factories module are installed at this
     * level. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
     * The two builder entry points let Hilt's fragment and view component managers obtain those
     * child builders from an activity's component.
     */
    @Subcomponent(modules = {
            HiltWrapper_ActivityModule.class,
            HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentCBuilderModule.class,
            ViewCBuilderModule.class
    })
    abstract public static class ActivityC implements ChangePasswordActivity_GeneratedInjector, LoginActivity_GeneratedInjector, RegisterActivity_GeneratedInjector, MainActivity_GeneratedInjector, WebViewActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    @Subcomponent(modules = {
            AccountViewModel_HiltModules.KeyModule.class,
            AuthViewModel_HiltModules.KeyModule.class,
            ExpoViewModel_HiltModules.KeyModule.class,
            HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            MainActivityViewModel_HiltModules.KeyModule.class,
            MediaViewModel_HiltModules.KeyModule.class,
            ActivityCBuilderModule.class,
            ViewModelCBuilderModule.class,
            NotificationViewModel_HiltModules.KeyModule.class,
            OffersViewModel_HiltModules.KeyModule.class,
            OnBoardingViewModel_HiltModules.KeyModule.class,
            ProjectsViewModel_HiltModules.KeyModule.class,
            SplashViewModel_HiltModules.KeyModule.class
    })
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    abstract public static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Serves FireBaseMessagingService, the only service it has an injector for. It installs no
     * modules, so the service sees only bindings from SingletonC.
     */
    @Subcomponent
    abstract public static class ServiceC implements FireBaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Component(modules = {
            AppModules.class,
            ApplicationContextModule.class,
            ActivityRetainedCBuilderModule.class,
            ServiceCBuilderModule.class
    })
    @Singleton
    abstract public static class SingletonC implements MyApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class)
    interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * ActivityC installs this module, so each FragmentC is created from an ActivityC.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.FragmentC.class)
    interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * ActivityC installs this module alongside FragmentCBuilderModule.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewC.class)
    interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * ActivityRetainedC installs this module, so ViewModelC sits beside ActivityC rather than
     * under it and does not see activity-level bindings.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewModelC.class)
    interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * ActivityRetainedC installs this module, which is the only route to ActivityC.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.ActivityC.class)
    interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * SingletonC installs this module; without it, nothing in the activity branch could be built.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class)
    interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * SingletonC installs this module, which is the only route to ServiceC.
     */
    @dagger.Module(subcomponents = MyApplication_HiltComponents.ServiceC.class)
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }
}
