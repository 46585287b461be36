/*
 * Encodes without line breaks, so decode accepts its own output as well as MIME-wrapped text.
 */
package graphml.io;

import java.util.Base64;

/**
 * Standard Base64 (RFC 4648) encoding and decoding; decoding also accepts MIME line breaks.
 */
class Base64Coder {
	String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	byte[] decode(String string) {
		return Base64.getMimeDecoder().decode(string);
	}
}
