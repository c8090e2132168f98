package app.formatting;

import android.content.Context;

import fo.k_2;

public final class ResourceStrings {
	/**
	 * Resources.getString throws Resources.NotFoundException when id names no string resource.
	 */
	public static String getResourceString(Context context, int id, String name) {
		String str = context.getResources().getString(id);
		k_2.d(str, name);
		return str;
	}
}
