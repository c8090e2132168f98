/*
 * Converts a binder to an app update service object, preferring an implementation in the same
 * process and otherwise wrapping the binder.
 */
package app.update;

import android.os.IBinder;
import android.os.IInterface;

import common.BinderConverter;
import common.BinderSupport;

/**
 * Turns a binder into the app update service interface.
 */
public final class AppUpdateServiceConverter implements BinderConverter {
    public static final AppUpdateServiceConverter INSTANCE = new AppUpdateServiceConverter();

    @Override
    public final Object asInterface(final IBinder binder) {
		final int version = BinderSupport.version;
		com.google.android.play.core.internal.j_2 service;
		// A null binder yields null rather than an exception.
		if (binder == null) {
		    service = null;
		} else {
		    // queryLocalInterface returns an object only for a binder in this process registered
		    // under this descriptor; in every other case the binder is wrapped in a new i_2.
		    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
		    if (queryLocalInterface instanceof com.google.android.play.core.internal.j_2) {
			service = (com.google.android.play.core.internal.j_2) queryLocalInterface;
		    } else {
			service = new com.google.android.play.core.internal.i_2(binder);
		    }
		}
		return service;
    }
        
}
