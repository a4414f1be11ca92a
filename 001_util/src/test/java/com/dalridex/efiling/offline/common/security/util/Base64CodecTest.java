/*
 * Checks Base64Codec against java.util.Base64 on inputs of one, two and three bytes, which give
 * two, one and no padding characters, and checks that empty input is refused.
 */
package com.dalridex.efiling.offline.common.security.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Base64CodecTest {

    @Test
    public void roundTripsEveryPadding() {
        byte[][] inputs = {{(byte) 0xfb}, {(byte) 0xfb, 0x3f}, {(byte) 0xfb, 0x3f, (byte) 0x80}};
        for (byte[] input : inputs) {
            String encoded = Base64Codec.encode(input);
            assertEquals(Base64.getEncoder().encodeToString(input), encoded);
            assertArrayEquals(input, Base64Codec.decode(encoded));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesEmptyInput() {
        Base64Codec.encode(new byte[0]);
    }
}
