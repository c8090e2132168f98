/*
 * Provider whose get() builds one of two objects depending on type. Type 0 resolves a directory
 * name, store, state, context, environment and factory and passes them, together with a directory
 * under the app's external files storage, to the g_2 constructor. Any other type builds a
 * PackTaskHandler from seven dependencies, two of them passed as Lazy handles. The graph uses type
 * 0 for config and type 1 for the file node. A second constructor assembles its own small chain
 * from a ContextModule and tags itself type 2.
 */
package app.download;

import android.content.Context;

import java.io.File;

public final class PackTaskProvider implements inject.Provider {
    public final int type;
    public final Object sourceG;
    public final inject.Provider sourceA;
    public final inject.Provider sourceB;
    public final inject.Provider sourceC;
    public final inject.Provider sourceD;
    public final inject.Provider sourceE;
    public final inject.Provider sourceF;

    /**
     * All seven providers are stored as given whatever the type, which only decides the branch
     * get() takes; sourceG is kept as a plain Object and cast back to a Provider in get().
     */
    public PackTaskProvider(inject.Provider sourceA, inject.Provider sourceB, inject.Provider sourceC, inject.Provider sourceD, inject.Provider sourceE, inject.Provider sourceF, inject.Provider sourceG, int type) {
        this.type = type;
        if (type != 1) {
            this.sourceA = sourceA;
            this.sourceB = sourceB;
            this.sourceC = sourceC;
            this.sourceD = sourceD;
            this.sourceE = sourceE;
            this.sourceF = sourceF;
            this.sourceG = sourceG;
            return;
        }

        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0: {
                String getSourceA = (String) sourceA.get();
                Object getSourceB = sourceB.get();
                Object getSourceC = sourceC.get();
                // sourceD is cast to ContextHolder and read through getContext() instead of get(),
                // so for type 0 it must be a ContextHolder, as the contextHolder the graph passes
                // for config is.
                Context getSourceD = ((ContextHolder) sourceD).getContext();
                Object getSourceE = sourceE.get();
                // sourceF is not resolved here; it is handed on as a Lazy wrapper.
                inject.Lazy lazySourceF = inject.CachingProvider.lazy(sourceF);
                Object getSourceG = ((inject.Provider) sourceG).get();
                // static field is read, the value is not used
                Object packField = com.google.android.play.core.assetpacks.g_2.g;
                // The resolved values are cast to the types the g_2 constructor takes, so a
                // provider of the wrong type fails here with a ClassCastException.
                PackStore store = (PackStore) getSourceB;
                PackState state = (PackState) getSourceC;
                PackEnvironment environment = (PackEnvironment) getSourceE;
                com.google.android.play.core.assetpacks.j_2 factory = (com.google.android.play.core.assetpacks.j_2) getSourceG;
                File file;
                // A null name means the external files directory itself; otherwise a child of it
                // is used, so a name of packs yields externalFilesDir/packs.
                if (getSourceA != null) {
                    File externalFilesDir = getSourceD.getExternalFilesDir(null);
                    file = new File(externalFilesDir, getSourceA);
                } else {
                    file = getSourceD.getExternalFilesDir(null);
                }
                return new com.google.android.play.core.assetpacks.g_2(file, store, state, getSourceD, environment, lazySourceF, factory);
            }

            default: {
                Object getSourceA = sourceA.get();
                // sourceB and sourceD are passed as Lazy handles instead of being resolved now; in
                // the graph these are packCallbacksRef and lazyDependency.
                inject.Lazy getSourceB = inject.CachingProvider.lazy(sourceB);
                Object getSourceC = sourceC.get();
                inject.Lazy getSourceD = inject.CachingProvider.lazy(sourceD);
                Object getSourceE = sourceE.get();
                common.SharedService getSourceF = (common.SharedService) sourceF.get();
                Object getSourceG = ((inject.Provider) sourceG).get();
                return new PackTaskHandler(
                        (com.google.android.play.core.assetpacks.b_2) getSourceA,
                        getSourceB,
                        (PackTracker) getSourceC,
                        getSourceD,
                        (PackState) getSourceE,
                        getSourceF,
                        (com.google.android.play.core.assetpacks.j_2) getSourceG);
            }
        }
    }

    /**
     * Builds a self-contained chain from contextModule: sourceA provides the context, sourceB and
     * sourceD derive from sourceA, sourceC from sourceA and sourceB, sourceE from sourceC, sourceD
     * and sourceA, and sourceF from sourceE. Each is wrapped once in a CachingProvider so it is
     * created a single time, and sourceG refers to this provider itself.
     */
    public PackTaskProvider(app.update.ContextModule contextModule) {
        this.type = 2;
        this.sourceG = this;
        this.sourceA = new app.update.ContextProvider(contextModule);
        inject.Provider sourceBProvider = new modules.SingleSourceProvider(this.sourceA, 1);
        Object unset = inject.CachingProvider.UNSET;
        this.sourceB = !(sourceBProvider instanceof inject.CachingProvider) ? new inject.CachingProvider(sourceBProvider) : sourceBProvider;
        inject.Provider sourceCProvider = new app.update.AssetPackProvider(this.sourceA, this.sourceB, 0);
        this.sourceC = !(sourceCProvider instanceof inject.CachingProvider) ? new inject.CachingProvider(sourceCProvider) : sourceCProvider;
        inject.Provider sourceDProvider = new modules.SingleSourceProvider(this.sourceA, 0);
        this.sourceD = !(sourceDProvider instanceof inject.CachingProvider) ? new inject.CachingProvider(sourceDProvider) : sourceDProvider;
        inject.Provider sourceEProvider = new app.update.AppUpdateFactory(this.sourceC, this.sourceD, this.sourceA, 0);
        this.sourceE = !(sourceEProvider instanceof inject.CachingProvider) ? new inject.CachingProvider(sourceEProvider) : sourceEProvider;
        inject.Provider sourceFProvider = new app.update.ManagerProvider(this.sourceE, 0);
        this.sourceF = !(sourceFProvider instanceof inject.CachingProvider) ? new inject.CachingProvider(sourceFProvider) : sourceFProvider;
    }

}
