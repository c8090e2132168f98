/*
 * Reads a string resource by id; name labels the expression in the Kotlin null check's exception
 * message.
 */
package app.formatting;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStrings {
	public static String getResourceString(Context context, int id, String name) {
		String str = context.getResources().getString(id);
		Intrinsics.checkNotNullExpressionValue(str, name);
		return str;
	}
}
