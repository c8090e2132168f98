/*
 * Turns a raw IBinder into the asset-module service interface: null yields null, a same-process
 * object registered under the service descriptor is cast and returned directly, and any other
 * binder is wrapped in l_2. INSTANCE is the single shared factory.
 */
package app.download;

import android.os.IBinder;
import android.os.IInterface;

public final class AssetModuleBinderMapper implements inject.BinderInterfaceFactory {

    public static final AssetModuleBinderMapper INSTANCE = new AssetModuleBinderMapper();

    @Override
    public final Object asInterface(final IBinder iBinder) {
        int i = inject.BinderSupport.value;
        com.google.android.play.core.internal.m_2 service;
        if (iBinder == null) {
            service = null;
        } else {
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            if (queryLocalInterface instanceof com.google.android.play.core.internal.m_2) {
                service = (com.google.android.play.core.internal.m_2) queryLocalInterface;
            } else {
                service = new com.google.android.play.core.internal.l_2(iBinder);
            }
        }
        return service;
    }

}
