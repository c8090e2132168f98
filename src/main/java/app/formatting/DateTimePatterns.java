/*
 * Creates a DateTimeFormatterBuilder preloaded with a pattern; an invalid pattern throws
 * IllegalArgumentException.
 */
package app.formatting;

import java.time.format.DateTimeFormatterBuilder;

public final class DateTimePatterns {
	public static DateTimeFormatterBuilder newPatternBuilder(String pattern) {
		return new DateTimeFormatterBuilder().appendPattern(pattern);
	}
}
