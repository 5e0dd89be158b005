package com.daltevex.data.type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.xml.bind.DatatypeConverter;

public class Decompressor {

	/**
	 * Decodes the Base64 text and then inflates the resulting zlib bytes; malformed compressed
	 * data raises DataFormatException.
	 */
	public static byte[] decompressBase64(String base64String) throws DataFormatException {
		byte[] data = DatatypeConverter.parseBase64Binary(base64String);
		return decompress(data);
	}

	public static byte[] decompress(byte[] data) throws DataFormatException {
		Inflater decompresser = new Inflater();
		decompresser.setInput(data);
		int count;

		// The compressed length only seeds the initial capacity; the stream grows as inflated
		// output exceeds it.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[1024];

		// Loops until the stream end is reached, writing each chunk of at most 1024 bytes as it is
		// produced; a stream that ends early or needs a preset dictionary throws.
		try {
			while (!decompresser.finished()) {
				count = decompresser.inflate(buffer);
				if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					throw new DataFormatException("incomplete zlib data");
				}
				byteArrayOutputStream.write(buffer, 0, count);
			}
		} finally {
			decompresser.end();
		}

		try {
			byteArrayOutputStream.close();
		} catch (IOException ignored) {
		}
		return byteArrayOutputStream.toByteArray();
	}
}
