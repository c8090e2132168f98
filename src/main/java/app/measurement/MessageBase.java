/*
 * Abstract generic base for messages that extends d1_2, promises getDefaultInstance through
 * DefaultInstanceProvider, and holds an a1_2 in unknownFields.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.d1_2;

public abstract class MessageBase<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType> extends d1_2<MessageType, BuilderType> implements DefaultInstanceProvider {

    public a1_2 unknownFields;

    public MessageBase( ) {
        int fieldValue = a1_2.d;
        throw null;
    }
}
