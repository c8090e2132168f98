/*
 * Expands a short numeric code into a longer one by putting runs of zeros back in, with the code's
 * seventh character deciding where they go.
 */
package codes;

public final class CodeFormatter {

    public static final int[][] groupTables = {
            { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 },
            { 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 }
    };

    // Expands a zero-suppressed code, re-inserting the zeros implied by its sixth digit.
    public static String format( final String code ) {
        // The code needs at least seven characters; a shorter one makes getChars throw
        // StringIndexOutOfBoundsException.
        final char[] scratch = new char[6];
        code.getChars( 1, 7, scratch, 0 );
        final StringBuilder builder = new StringBuilder( 12 );
        builder.append( code.charAt( 0 ) );
        final char lastChar = scratch[5];
        // Each branch writes eleven characters. For example, 01234505 gives scratch 123450 with
        // last digit 0, which builds 0, 12, 0, 0000, 345; appending the trailing 5 gives
        // 012000003455.
        switch ( lastChar ) {
            case '0':
            case '1':
            case '2':
                builder.append( scratch, 0, 2 );
                builder.append( lastChar );
                builder.append( "0000" );
                builder.append( scratch, 2, 3 );
                break;

            case '3':
                builder.append( scratch, 0, 3 );
                builder.append( "00000" );
                builder.append( scratch, 3, 2 );
                break;

            case '4':
                builder.append( scratch, 0, 4 );
                builder.append( "00000" );
                builder.append( scratch[4] );
                break;

            default:
                builder.append( scratch, 0, 5 );
                builder.append( "0000" );
                builder.append( lastChar );
        }
        // An eighth character becomes the final digit; a seven-character code yields only eleven
        // characters.
        if ( code.length() >= 8 ) { builder.append( code.charAt( 7 ) ); }
        return builder.toString();
    }

}
