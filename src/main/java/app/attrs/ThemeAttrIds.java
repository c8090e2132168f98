/*
 * Holds one public static array of fourteen attribute resource ids, listed in ascending order,
 * with no other members and no code here that reads it.
 */
package app.attrs;

/**
 * Attribute resource ids.
 */
public final class ThemeAttrIds {

    public static final int attrIds[] = new int[]{
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805

    };

}
