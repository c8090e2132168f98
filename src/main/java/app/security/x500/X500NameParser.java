/*
 * Tokenizes the RFC 2253 string of an X500Principal with a cursor kept in fields. readKeyword
 * skips spaces, reads an attribute type up to '=' and leaves position at the first non-space of
 * the value. readChar decodes one backslash escape, either a literal special character or hex
 * bytes forming a UTF-8 sequence, with readHexByte reading each pair of hex digits. The
 * constructor fills only name and length, so chars must hold the name's characters before any read
 * method runs.
 */
package app.security.x500;

import javax.security.auth.x500.X500Principal;

/**
 * A simple parser for the RFC 2253 form of an X500 principal's name.
 */
public final class X500NameParser {

    public final String name;
    public final int length;
    public char[] chars;
    /**
     * Shared cursor: after readChar decodes an escape it points at the last character consumed,
     * not past it.
     */
    public int position;
    /**
     * tokenStart and tokenEnd bound the last keyword read, with tokenEnd exclusive.
     */
    public int tokenStart;
    public int tokenEnd;
    public int mark;

    /**
     * Create a parser for a given X500Name.
     *
     * @param principal The X500 principal to parse.
     */
    public X500NameParser(X500Principal principal) {
        name = principal.getName("RFC2253");
        length = name.length();
    }

    public final int readHexByte(int start) {
        // Needs two digits, at start and start + 1, inside the name; otherwise the DN is reported
        // malformed.
        if (start + 1 >= length) {
            throw new IllegalStateException("Malformed DN: "
                    + name);
        }
        char c1 = chars[start];
        if (c1 >= '0' && c1 <= '9') {
            c1 -= '0';
        } else if (c1 >= 'a' && c1 <= 'f') {
            c1 -= 'W'; // -'a' + 10
        } else if (c1 >= 'A' && c1 <= 'F') {
            c1 -= '7'; // -'A' + 10
        } else {
            throw new IllegalStateException("Malformed DN: "
                    + name);
        }
        char c2 = chars[start + 1];
        if (c2 >= '0' && c2 <= '9') {
            c2 -= '0';
        } else if (c2 >= 'a' && c2 <= 'f') {
            c2 -= 'W'; // -'a' + 10
        } else if (c2 >= 'A' && c2 <= 'F') {
            c2 -= '7'; // -'A' + 10
        } else {
            throw new IllegalStateException("Malformed DN: "
                    + name);
        }
        // The high digit is shifted by four and the low digit added, so "c3" yields 12 * 16 + 3 =
        // 195.
        return (c1 << 4) + c2;
    }

    public final char readChar() {
        // Called with position on the backslash; the increment moves to the first escaped
        // character.
        position++;
        if (position == length) {
            throw new IllegalStateException("Unexpected end of DN: "
                    + name);
        }
        char b = chars[position];

        switch (b) {
            case '\\':
            case '=':
            case '+':
            case ',':
            case ';':
            case '"':
            case '<':
            case '>':
            case '#':
            case ' ':
            case '_':
            case '*':
            case '%':
                // These are returned as themselves, so the escape \, reads as a comma and position
                // stays on it.
                return chars[position];
            default:
                //continue
        }

        int rv = readHexByte(position);
        position++;
        // Below 128 the byte is a whole ASCII character; 128 to 191 is a continuation byte with no
        // lead and yields '?'.
        if (rv < 128) {
            return (char) rv;
        } else if (rv < 192) {
            return '?';
        } else if (rv < 224) {
            int b1 = rv & 0x1F;
            position++;
            if (position == length) {
                return '?';
            }
            if (chars[position] != '\\') {
                return '?';
            }
            position++;
            int b2 = readHexByte(position);
            position++;
            // Each continuation byte must have the form 10xxxxxx, else decoding stops with '?'.
            if ((b2 & 0xC0) != 0x80) {
                return '?';
            }
            return (char) ((b1 << 6)
                    + (b2 & 0x3F));
        } else if (rv < 240) {
            // A three-byte lead keeps its low four bits and needs two valid continuation escapes.
            int b1 = rv & 0x0F;
            position++;
            if (position == length) {
                return '?';
            }
            if (chars[position] != '\\') {
                return '?';
            }
            position++;
            int b2 = readHexByte(position);
            position++;
            if ((b2 & 0xC0) != 0x80) {
                return '?';
            }
            position++;
            if (position == length) {
                return '?';
            }
            if (chars[position] != '\\') {
                return '?';
            }
            position++;
            int b3 = readHexByte(position);
            position++;
            if ((b3 & 0xC0) != 0x80) {
                return '?';
            }
            return (char) ((b1 << 12)
                    + ((b2 & 0x3F) << 6)
                    + (b3 & 0x3F));
        } else if (rv < 248) {
            // Four-byte lead: three continuation escapes are folded in, six bits at a time.
            int b1 = rv & 0x07;
            for (int i = 0; i < 3; i++) {
                position++;
                if (position == length) {
                    return '?';
                }
                if (chars[position] != '\\') {
                    return '?';
                }
                position++;
                int b2 = readHexByte(position);
                position++;
                if ((b2 & 0xC0) != 0x80) {
                    return '?';
                }
                b1 = (b1 << 6) + (b2 & 0x3F);
            }
            return (char) b1;
        } else {
            //invalid byte
            return '?';
        }
    }

    /**
     * Reads the next attribute type, or returns null at the end of the name.
     */
    public final String readKeyword() {
        //remove leading spaces
        while (position < length && chars[position] == ' ') {
            position++;
        }
        // Only spaces remained, so there is no further attribute.
        if (position == length) {
            return null;
        }
        tokenStart = position;

        position++;

        //read until we get to an '=' or a ' '
        while (position < length && chars[position] != '=' && chars[position] != ' ') {
            position++;
        }

        // A type running to the end without '=' or a space is an error.
        if (position >= length) {
            throw new IllegalStateException("Unexpected end of DN: "
                    + name);
        }
        tokenEnd = position;

        //if we are a space, we should have a '='
        if (chars[position] == ' ') {
            // Spaces between the type and '=' are skipped; tokenEnd already excludes them.
            while (position < length && chars[position] != '=' && chars[position] == ' ') {
                position++;

            }
            if (chars[position] != '=' || position == length) {
                throw new IllegalStateException("Unexpected end of DN: "
                        + name);
            }
        }

        position++;
        //remove leading spaces of the value
        while (position < length && chars[position] == ' ') {
            position++;
        }

        //strip oid
        if (tokenEnd - tokenStart > 4 && chars[tokenStart + 3] == '.'
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4;
        }
        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }
}
