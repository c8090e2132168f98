/*
 * Adds size, Metadata, attribute and w0_2 accessors to getDefaultInstance from
 * DefaultInstanceProvider.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.w0_2;

public interface MessageOrBuilder extends DefaultInstanceProvider {

    int getSize( );

    Metadata getMetadata( );

    w0_2 getEventInfo( );

    Metadata getAttributes( );
}
