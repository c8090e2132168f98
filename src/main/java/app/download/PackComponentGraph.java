/*
 * Builds the object graph for asset pack downloads by hand, as a chain of providers in which each
 * node receives the providers it depends on. Almost every provider is wrapped in a
 * CachingProvider, so a node such as filesDir is created once and the same instance reaches every
 * consumer. Two DelegateProviders stand in for nodes that are needed before they can be built, and
 * they are bound later in the constructor to close the cycles. The finished graph is reached only
 * through root, which is assigned last.
 */
package app.download;

import common.SharedServiceModule;
import inject.CachingProvider;
import inject.DelegateProvider;
import inject.Provider;
import app.update.AppUpdateFactory;
import app.update.AssetPackProvider;
import app.update.ManagerProvider;
import modules.SingleSourceProvider;

public final class PackComponentGraph {
    /**
     * Entry point of the graph. It is assigned only after both delegate providers are bound, so
     * every delegate is set by the time a caller can use it.
     */
    public final Provider root;

    public PackComponentGraph(ShowEndExperiments endExperiments) {
        // contextHolder is built from endExperiments and passed unwrapped to many nodes below,
        // including the component, config and resource loader providers.
        final ContextHolder contextHolder = new ContextHolder(endExperiments);
        final Provider applicationProvider = new SingleSourceProvider(contextHolder, 4);
        Object unset = CachingProvider.UNSET;
        // The instanceof check keeps a provider that already caches from being wrapped in a second
        // CachingProvider; the same pattern repeats for every node below.
        Provider application = applicationProvider instanceof CachingProvider ? applicationProvider : new CachingProvider(applicationProvider);
        final Provider filesDirProvider = new AssetPackProvider(contextHolder, application, 1);
        Provider filesDir = filesDirProvider instanceof CachingProvider ? filesDirProvider : new CachingProvider(filesDirProvider);
        Provider packStateSource = PackStateModule.PROVIDER;
        Provider packState = packStateSource instanceof CachingProvider ? packStateSource : new CachingProvider(packStateSource);
        Provider sharedService = SharedServiceModule.PROVIDER;
        // Same caching rule, written as an in-place reassignment of sharedService rather than a
        // new variable.
        if (!(sharedService instanceof CachingProvider)) {
            sharedService = new CachingProvider(sharedService);
        }
        final Provider updateFactoryProvider = new AppUpdateFactory(filesDir, application, sharedService, 2);
        Provider updateFactory = updateFactoryProvider instanceof CachingProvider ? updateFactoryProvider : new CachingProvider(updateFactoryProvider);
        final Provider contextUpdateProvider = new AppUpdateFactory(contextHolder, packState, updateFactory, 1);
        Provider contextUpdate = contextUpdateProvider instanceof CachingProvider ? contextUpdateProvider : new CachingProvider(contextUpdateProvider);
        final Provider workerContextProvider = new SingleSourceProvider(contextHolder, 5);
        Provider workerContext = workerContextProvider instanceof CachingProvider ? workerContextProvider : new CachingProvider(workerContextProvider);
        // packCallbacksRef is handed to many providers before its real target exists. It is bound
        // to resourceLoader further down, and resourceLoader itself depends, through config and
        // component, on tracker, which takes packCallbacksRef, so a direct reference here would be
        // circular.
        final DelegateProvider packCallbacksRef = new DelegateProvider();
        Provider lazySource = LazyDependencyModule.PROVIDER;
        Provider lazyDependency = lazySource instanceof CachingProvider ? lazySource : new CachingProvider(lazySource);
        final Provider trackerProvider = new SaveExperimentAction(filesDir, packCallbacksRef, packState, lazyDependency, 1);
        Provider tracker = trackerProvider instanceof CachingProvider ? trackerProvider : new CachingProvider(trackerProvider);
        // assetBytesStreamRef plays the same role for component: composite needs it now, while
        // component is only built later, because it depends on lambdaRegistry and lambdaRegistry
        // depends on composite.
        final DelegateProvider assetBytesStreamRef = new DelegateProvider();
        final Provider compositeProvider = new CompositeProvider(filesDir, packCallbacksRef, assetBytesStreamRef, packState, updateFactory, 0);
        Provider composite = compositeProvider instanceof CachingProvider ? compositeProvider : new CachingProvider(compositeProvider);
        final Provider uiContextProvider = new ManagerProvider(filesDir, 2);
        Provider uiContext = uiContextProvider instanceof CachingProvider ? uiContextProvider : new CachingProvider(uiContextProvider);
        final Provider mainThreadProvider = new ManagerProvider(filesDir, 1);
        Provider mainThread = mainThreadProvider instanceof CachingProvider ? mainThreadProvider : new CachingProvider(mainThreadProvider);
        final Provider fileProvider = new PackTaskProvider(filesDir, packCallbacksRef, tracker, lazyDependency, packState, sharedService, updateFactory, 1);
        Provider file = fileProvider instanceof CachingProvider ? fileProvider : new CachingProvider(fileProvider);
        final Provider assetPackProvider = new AssetPackProvider(filesDir, packCallbacksRef, 2);
        Provider assetPack = assetPackProvider instanceof CachingProvider ? assetPackProvider : new CachingProvider(assetPackProvider);
        final Provider storageProvider = new CompositeProvider(filesDir, packCallbacksRef, tracker, lazyDependency, packState, 1);
        Provider storage = storageProvider instanceof CachingProvider ? storageProvider : new CachingProvider(storageProvider);
        final Provider zipManagerProvider = new SingleSourceProvider(packCallbacksRef, 2);
        Provider zipManager = zipManagerProvider instanceof CachingProvider ? zipManagerProvider : new CachingProvider(zipManagerProvider);
        final Provider experimentProvider = new SaveExperimentAction(tracker, filesDir, zipManager, sharedService, 2);
        Provider experiment = experimentProvider instanceof CachingProvider ? experimentProvider : new CachingProvider(experimentProvider);
        // lambdaRegistry takes nine nodes that are already cached, so each one is shared with its
        // other consumers rather than rebuilt.
        final Provider lambdaRegistryProvider = new ComponentProvider(tracker, packCallbacksRef, composite, uiContext, mainThread, file, assetPack, storage, experiment, 1);
        Provider lambdaRegistry = lambdaRegistryProvider instanceof CachingProvider ? lambdaRegistryProvider : new CachingProvider(lambdaRegistryProvider);
        Provider extraSource = ExtraDependencyModule.PROVIDER;
        Provider extra = extraSource instanceof CachingProvider ? extraSource : new CachingProvider(extraSource);
        Provider auxSource = AuxDependencyModule.PROVIDER;
        Provider aux = auxSource instanceof CachingProvider ? auxSource : new CachingProvider(auxSource);
        // Resolving component reaches packCallbacksRef through tracker and lambdaRegistry.
        final Provider componentProvider = new ComponentProvider(contextHolder, tracker, lambdaRegistry, packCallbacksRef, packState, extra, lazyDependency, aux, updateFactory, 0);
        Provider component = componentProvider instanceof CachingProvider ? componentProvider : new CachingProvider(componentProvider);
        // Binding is allowed only while the delegate is still null; otherwise
        // IllegalStateException is thrown.
        if (assetBytesStreamRef.delegate != null) {
            throw new IllegalStateException();
        }
        // Bound here, once component exists and before config, which takes assetBytesStreamRef,
        // and resourceLoader, which depends on config, are built.
        assetBytesStreamRef.delegate = component;
        final Provider configProvider = new PackTaskProvider(workerContext, assetBytesStreamRef, packState, contextHolder, application, lazyDependency, updateFactory, 0);
        Provider config = configProvider instanceof CachingProvider ? configProvider : new CachingProvider(configProvider);
        final Provider resourceLoaderProvider = new AppUpdateFactory(contextHolder, contextUpdate, config, 3);
        Provider resourceLoader = resourceLoaderProvider instanceof CachingProvider ? resourceLoaderProvider : new CachingProvider(resourceLoaderProvider);
        if (packCallbacksRef.delegate != null) {
            throw new IllegalStateException();
        }
        // Closes the main cycle: every provider that was given packCallbacksRef, from tracker
        // onward, now resolves through resourceLoader.
        packCallbacksRef.delegate = resourceLoader;
        final Provider workerProvider = new SingleSourceProvider(contextHolder, 6);
        Provider worker = workerProvider instanceof CachingProvider ? workerProvider : new CachingProvider(workerProvider);
        // Built after both delegates are bound, and takes both of them together with worker,
        // tracker and the shared modules.
        final Provider assetModuleClientProvider = new ModuleClientProvider(filesDir, packCallbacksRef, assetBytesStreamRef, worker, tracker, packState, extra, lazyDependency, sharedService, updateFactory);
        Provider assetModuleClient = assetModuleClientProvider instanceof CachingProvider ? assetModuleClientProvider : new CachingProvider(assetModuleClientProvider);
        // created and then discarded
        new AssetPackProvider(assetModuleClient, contextHolder, 3);
        final Provider ioDispatcherProvider = new SingleSourceProvider(contextHolder, 3);
        Provider ioDispatcher = ioDispatcherProvider instanceof CachingProvider ? ioDispatcherProvider : new CachingProvider(ioDispatcherProvider);
        // Type 0 of SaveExperimentAction, combining contextHolder, filesDir, assetModuleClient and
        // ioDispatcher into the node that root exposes.
        final Provider firebaseManagerProvider = new SaveExperimentAction(contextHolder, filesDir, assetModuleClient, ioDispatcher, 0);
        this.root = firebaseManagerProvider instanceof CachingProvider ? firebaseManagerProvider : new CachingProvider(firebaseManagerProvider);
    }

}
