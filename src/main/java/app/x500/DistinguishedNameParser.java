/*
 * Scans an X.500 principal's name in its RFC 2253 string form. The methods share the cursor pos
 * over chars. readKeyword moves it past an attribute type, the '=' and the spaces after it, and
 * leaves beg and end around the type. readEscapedChar and getByte consume backslash escapes inside
 * a value. Because each call moves pos, calls must follow the order of the name.
 */
package app.x500;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {

	public int pos;
	public int beg;
	public int end;
	public int cur;
	public char[] chars;
	public final String dn;
	public final int length;

	public DistinguishedNameParser(X500Principal principal) {
		// The length of this string bounds every scan below.
		this.dn = principal.getName("RFC2253");
		this.length = this.dn.length();
	}

	// Reads the character after a backslash; hex escapes are decoded as UTF-8, invalid sequences give '?'
	public final char readEscapedChar() {
		int position = this.pos + 1;
		this.pos = position;
		int length = this.length;
		if (position == length) {
			throw new IllegalStateException("Unexpected end of DN: " + this.dn);
		}
		char ch = this.chars[position];
		// These special characters are escaped as themselves, so the character is returned and pos
		// stays on it.
		switch (ch) {
			case ' ':
			case '%':
			case '\\':
			case '_':
			case '"':
			case '#':
			case '*':
			case '+':
			case ',':
			case ';':
			case '<':
			case '=':
			case '>':
				return ch;
			default:
				break;
		}
		// Otherwise the escape is two hex digits, and pos ends on the second one.
		int value = getByte(position);
		this.pos++;
		// A lead byte from 192 to 247 starts a UTF-8 sequence: \C3\A9 gives lead 0xC3, 3 after
		// masking, one continuation byte 0xA9, and (3<<6)+0x29 = 233, which is 'é'.
		if (value >= 128) {
			if (value < 192 || value > 247) {
				return '?';
			}
			int count;
			if (value <= 223) {
				value &= 0x1f;
				count = 1;
			} else if (value <= 239) {
				value &= 0xf;
				count = 2;
			} else {
				value &= 7;
				count = 3;
			}
			for (int i = 0; i < count; i++) {
				int next = this.pos + 1;
				this.pos = next;
				// Each continuation byte must be its own backslash-hex escape with top bits 10,
				// and anything else yields '?'.
				if (next == length || this.chars[next] != '\\') {
					return '?';
				}
				next++;
				this.pos = next;
				int continuation = getByte(next);
				this.pos++;
				if ((continuation & 0xc0) != 128) {
					return '?';
				}
				value = (value << 6) + (continuation & 0x3f);
			}
		}
		return (char) value;
	}

	// Parses the two hex digits starting at the given position
	public final int getByte(int position) {
		int next = position + 1;
		if (next >= this.length) {
			throw new IllegalStateException("Malformed DN: " + this.dn);
		}
		int high = this.chars[position];
		if (high >= '0' && high <= '9') {
			high -= '0';
		} else if (high >= 'a' && high <= 'f') {
			high -= 'a' - 10;
		} else {
			if (high < 'A' || high > 'F') {
				throw new IllegalStateException("Malformed DN: " + this.dn);
			}
			high -= 'A' - 10;
		}
		int low = this.chars[next];
		if (low >= '0' && low <= '9') {
			low -= '0';
		} else if (low >= 'a' && low <= 'f') {
			low -= 'a' - 10;
		} else {
			if (low < 'A' || low > 'F') {
				throw new IllegalStateException("Malformed DN: " + this.dn);
			}
			low -= 'A' - 10;
		}
		// "4F" gives 4 and 15, so (4<<4)+15 = 79; hex letters are accepted in either case.
		return (high << 4) + low;
	}

	// Reads the attribute type before '=', dropping an "OID." prefix; null at the end of the DN
	public final String readKeyword() {
		int length = this.length;
		int position = this.pos;
		while (position < length && this.chars[position] == ' ') {
			position++;
			this.pos = position;
		}
		if (position == length) {
			return null;
		}
		// beg marks the start of the type, and end is set where it stops at '=' or a space.
		this.beg = position;
		do {
			position++;
			this.pos = position;
		} while (position < length && this.chars[position] != '=' && this.chars[position] != ' ');
		if (position >= length) {
			throw new IllegalStateException("Unexpected end of DN: " + this.dn);
		}
		this.end = position;
		if (this.chars[position] == ' ') {
			int spacePos = this.pos;
			while (spacePos < length && this.chars[spacePos] == ' ') {
				spacePos++;
				this.pos = spacePos;
			}
			if (this.chars[spacePos] != '=' || spacePos == length) {
				throw new IllegalStateException("Unexpected end of DN: " + this.dn);
			}
		}
		// Steps past '=' and any spaces, so pos rests on the first character of the value.
		int valuePos = this.pos;
		do {
			valuePos++;
			this.pos = valuePos;
		} while (valuePos < length && this.chars[valuePos] == ' ');
		int end = this.end;
		int beg = this.beg;
		// A type such as "OID.1.2.3" (end-beg 9) loses its first four characters and returns
		// "1.2.3"; the prefix match ignores case.
		if (end - beg > 4) {
			char[] chars = this.chars;
			if (chars[beg + 3] == '.') {
				char first = chars[beg];
				if ((first == 'O' || first == 'o') && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
						&& (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
					this.beg = beg + 4;
				}
			}
		}
		int start = this.beg;
		return new String(this.chars, start, end - start);
	}
}
