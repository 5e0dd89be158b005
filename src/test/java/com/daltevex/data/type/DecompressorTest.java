/*
 * Checks Decompressor on zlib streams. A whole stream and its Base64 text both inflate back to the
 * original bytes. Bytes that are not zlib, a stream cut in half and a stream that needs a preset
 * dictionary each end in DataFormatException.
 */
package com.daltevex.data.type;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;

import org.junit.jupiter.api.Test;

class DecompressorTest {

    @Test
    void inflatesZlibDataAndBase64Text() throws Exception {
        // longer than the 1024-byte buffer once inflated
        byte[] text = "zlib data ".repeat(500).getBytes(StandardCharsets.US_ASCII);
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        // The output buffer is as long as the input; this repetitive text compresses far below
        // that, so one deflate call returns the whole stream.
        byte[] buffer = new byte[text.length];
        // copyOf trims the buffer to the byte count deflate reports.
        byte[] zlib = Arrays.copyOf(buffer, deflater.deflate(buffer));

        assertArrayEquals(text, Decompressor.decompress(zlib));
        assertArrayEquals(text, Decompressor.decompressBase64(Base64.getEncoder().encodeToString(zlib)));
        // Plain ASCII lacks a valid zlib header, so inflating it fails.
        assertThrows(DataFormatException.class, () -> Decompressor.decompress(text));

        // a cut stream, and one that needs a preset dictionary, throw instead of looping
        Deflater withDictionary = new Deflater();
        // A stream made with a dictionary can only be inflated by supplying that same dictionary.
        withDictionary.setDictionary(text);
        withDictionary.setInput(text);
        withDictionary.finish();
        byte[] needsDictionary = Arrays.copyOf(buffer, withDictionary.deflate(buffer));
        // assertTimeoutPreemptively runs the block on another thread and abandons it after ten
        // seconds, so a hang fails the test instead of stalling the run.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            assertThrows(DataFormatException.class, () -> Decompressor.decompress(Arrays.copyOf(zlib, zlib.length / 2)));
            assertThrows(DataFormatException.class, () -> Decompressor.decompress(needsDictionary));
        });
    }
}
