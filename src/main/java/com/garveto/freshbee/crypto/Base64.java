/*
 * Converts bytes to standard Base64 text with '=' padding and back, using two lookup tables filled
 * once by the static initialiser. encode returns null for null and "" for an empty array. decode
 * first strips spaces, tabs, CR and LF, then returns null for null, for a length that is not a
 * multiple of four, or for a bad character or bad padding.
 */
package com.garveto.freshbee.crypto;

final public class Base64 {

	// 填充字符
	private static char PAD_CHAR = '=';

	// 解码用的查找字典
	private static byte[] decodeTable;

	// 编码用的查找字典
	private static char[] encodeTable;

	static {
		decodeTable = new byte[128];
		encodeTable = new char[64];
		clearDecodeTable();

	}

	/**
	 * Fills both tables despite its name: decode maps A–Z to 0–25, a–z to 26–51, 0–9 to 52–61, '+'
	 * to 62, '/' to 63 and every other code below 128 to -1; encodeTable is the exact inverse.
	 */
	private static void clearDecodeTable() {
		for (int i = 0; i < 128; i++) {
			decodeTable[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) ('Z' - 'A' + 1 + i - 'a');
		}
		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) ('Z' - 'A' + 1 + 'z' - 'a' + 1 + i - '0');
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		for (int i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}
		for (int i = 0, j = 26; i + j <= 51; i++) {
			encodeTable[i + j] = (char) ('a' + i);
		}
		for (int i = 0, j = 52; i + j <= 61; i++) {
			encodeTable[i + j] = (char) ('0' + i);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * 删除空白符
	 */
	private static int removeWhitespace(char[] data) {
		if (data == null) {
			return 0;
		}

		// Moves the non-whitespace chars to the front of the array and returns how many there are;
		// entries past that count keep their old values and decode ignores them.
		int p = 0;
		for (char ch : data) {
			if (!isWhitespace(ch)) {
				data[p++] = ch;
			}
		}
		return p;
	}

	/**
	 * 是否为空白字符
	 */
	private static boolean isWhitespace(char ch) {
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	/**
	 * Base64编码
	 */
	public static String encode(byte[] raw) {
		if (raw == null) {
			return null;
		}
		int bits24 = raw.length * 8;
		if (bits24 == 0) {
			return "";
		}
		int nCode = bits24 / 24;

		// 创建编码内容
		int rem24 = bits24 % 24;
		// Four output chars per started 3-byte group; e.g. 4 input bytes give 32 bits, nCode 1 and
		// rem24 8, so 8 chars.
		char[] base64Code = new char[(rem24 != 0 ? nCode + 1 : nCode) * 4];

		int rawIndex = 0;
		int encodeIndex = 0;
		byte Mask63 = (byte) 63;
		byte Mask15 = (byte) 15;
		byte Mask3 = (byte) 3;
		byte raw1, raw2, raw3;
		byte b1, b2, b3, b4;
		for (int i = 0; i < nCode; i++) {
			raw1 = raw[rawIndex++];
			raw2 = raw[rawIndex++];
			raw3 = raw[rawIndex++];
			b3 = (byte) (raw2 & Mask15);
			b4 = (byte) (raw1 & Mask3);
			// Bytes are signed and >> copies the sign bit, so for negative input the XOR with 192,
			// 240 or 252 clears the copied high bits, leaving the top 6, 4 or 2 bits; e.g. raw1 =
			// -128 gives -32, then 32 after the XOR and cast.
			b2 = ((raw1 & -128) == 0) ? (byte) (raw1 >> 2) : (byte) ((raw1 >> 2) ^ 192);
			b1 = ((raw2 & -128) == 0) ? (byte) (raw2 >> 4) : (byte) ((raw2 >> 4) ^ 240);
			byte temp = (byte) ((raw3 & -128) == 0 ? raw3 >> 6 : (raw3 >> 6) ^ 252);

			// Worked case: bytes 77, 97, 110 give indices 19, 22, 5, 46, which is "TWFu".
			base64Code[encodeIndex++] = encodeTable[b2];
			base64Code[encodeIndex++] = encodeTable[b1 | (b4 << 4)];
			base64Code[encodeIndex++] = encodeTable[temp | (b3 << 2)];
			base64Code[encodeIndex++] = encodeTable[raw3 & Mask63];
		}
		// 处理剩余的 8 或 16 位
		if (rem24 == 8) {
			raw1 = raw[rawIndex];
			b4 = (byte) (raw1 & Mask3);
			b2 = ((raw1 & -128) == 0) ? (byte) (raw1 >> 2) : (byte) ((raw1 >> 2) ^ 192);
			base64Code[encodeIndex++] = encodeTable[b2];
			base64Code[encodeIndex++] = encodeTable[b4 << 4];
			base64Code[encodeIndex++] = PAD_CHAR;
			base64Code[encodeIndex++] = PAD_CHAR;
		} else if (rem24 == 16) {
			raw1 = raw[rawIndex];
			raw2 = raw[rawIndex + 1];
			b3 = (byte) (raw2 & Mask15);
			b4 = (byte) (raw1 & Mask3);
			b2 = ((raw1 & -128) == 0) ? (byte) (raw1 >> 2) : (byte) ((raw1 >> 2) ^ 192);
			b1 = ((raw2 & -128) == 0) ? (byte) (raw2 >> 4) : (byte) ((raw2 >> 4) ^ 240);
			base64Code[encodeIndex++] = encodeTable[b2];
			base64Code[encodeIndex++] = encodeTable[b1 | (b4 << 4)];
			base64Code[encodeIndex++] = encodeTable[b3 << 2];
			base64Code[encodeIndex++] = PAD_CHAR;
		}

		return new String(base64Code);
	}

	/**
	 * Base64解码
	 */
	public static byte[] decode(String base64Data) {
		if (base64Data == null) {
			return null;
		}

		char[] data = base64Data.toCharArray();
		int len = removeWhitespace(data);

		if (len % 4 != 0) {
			return null;
		}

		int nCode = len / 4;
		// Input that is empty or only whitespace decodes to an empty array.
		if (nCode == 0) {
			return new byte[0];
		}

		byte[] decodedData = new byte[nCode * 3];
		int encodeIndex = 0;
		int decodeIndex = 0;

		byte b1, b2, b3, b4;

		// Every quad but the last must hold four alphabet chars; an '=' there fails isBase64Char
		// and the whole decode returns null.
		for (int i = 0; i < nCode - 1; i++) {
			if (!isBase64Char(data[encodeIndex])) {
				return null;
			}
			b1 = decodeTable[data[encodeIndex++]];
			if (!isBase64Char(data[encodeIndex])) {
				return null;
			}
			b2 = decodeTable[data[encodeIndex++]];
			if (!isBase64Char(data[encodeIndex])) {
				return null;
			}
			b3 = decodeTable[data[encodeIndex++]];
			if (!isBase64Char(data[encodeIndex])) {
				return null;
			}
			b4 = decodeTable[data[encodeIndex++]];
			decodedData[decodeIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			decodedData[decodeIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
			decodedData[decodeIndex++] = (byte) ((b3 << 6) | b4);
		}

		// 最后一段4个编码
		if (!isBase64Char(data[encodeIndex])) {
			return null;
		}
		b1 = decodeTable[data[encodeIndex++]];
		if (!isBase64Char(data[encodeIndex])) {
			return null;
		}
		b2 = decodeTable[data[encodeIndex++]];
		// Last quad: four alphabet chars give 3 bytes, "xx==" gives 1 byte and "xxx=" gives 2; any
		// other mix returns null. E.g. "TWE=" has values 19, 22, 4, which give bytes 77 and 97,
		// and 4 & 3 is 0, so the check passes.
		if (isBase64Char(data[encodeIndex]) && isBase64Char(data[encodeIndex + 1])) {
			b3 = decodeTable[data[encodeIndex++]];
			b4 = decodeTable[data[encodeIndex++]];
			decodedData[decodeIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			decodedData[decodeIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
			decodedData[decodeIndex++] = (byte) ((b3 << 6) | b4);
			return decodedData;
		} else if (isPadding(data[encodeIndex]) && isPadding(data[encodeIndex + 1])) {
			if ((b2 & 15) != 0) {
				return null;
			}
			byte tmp[] = new byte[(nCode - 1) * 3 + 1];
			System.arraycopy(decodedData, 0, tmp, 0, (nCode - 1) * 3);
			tmp[decodeIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			return tmp;
		} else if (isBase64Char(data[encodeIndex]) && isPadding(data[encodeIndex + 1])) {
			b3 = decodeTable[data[encodeIndex]];
			if ((b3 & 3) != 0) {
				return null;
			}
			byte tmp[] = new byte[(nCode - 1) * 3 + 2];
			System.arraycopy(decodedData, 0, tmp, 0, (nCode - 1) * 3);
			tmp[decodeIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
			tmp[decodeIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
			return tmp;
		} else {
			return null;
		}
	}

	/**
	 * 是否为填充字符
	 */
	private static boolean isPadding(char octet) {
		return octet == PAD_CHAR;
	}

	private static boolean isBase64Char(char octet) {
		return (octet < 128 && decodeTable[octet] != -1);
	}

}
