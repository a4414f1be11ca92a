package com.dalridex.efiling.offline.common.security.util;

/**
 * Base64Codec class to encode and decode data in Base 64 format.
 */
public class Base64Codec {

    /** Alphabet used for converting bytes to Base64. */
    private static byte[] alphabet = { (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D',
        (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K',
        (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R',
        (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y',
        (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f',
        (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm',
        (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't',
        (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0',
        (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7',
        (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    /**
     * Private constructor; only static methods are offered.
     */
    private Base64Codec() {

    }

    /** Array Used for conversion of Base64 to Byte. */
    private static byte[] decodeTable = new byte[128];

    /**
     * Builds the reverse lookup table from the alphabet.
     */
    static {
        // Every alphabet character is ASCII below 128, so its byte value indexes the table
        // directly. Characters outside the alphabet keep the default 0.
        for (int i = 0; i < alphabet.length; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }

    /**
     * 
     * This method is used to encode the byte array to Base 64 format.
     * 
     * @param input
     *            array of byte
     * @return encoded string in Base64 format
     * @exception IllegalArgumentException
     *                Can not encode NULL or empty byte array.
     * 
     */
    public static String encode(final byte[] input) {
        if (null == input || input.length == 0) {
            throw new IllegalArgumentException("Can not encode NULL or empty byte array.");
        }
        // Each started group of 3 input bytes gives 4 output characters. For example, 4 bytes give
        // (4+2)/3*4 = 8 characters, of which the last 2 are padding.
        byte[] result = new byte[(input.length + 2) / 3 * 4];
        int i = 0;
        int qtd = 0;
        // Handles only complete 3-byte groups. A remainder of 1 or 2 bytes is handled below.
        for (; i < input.length - 2; i += 3) {
            // Java sign-extends negative bytes. The shifts, combined with the 0x3f or 0xf masks,
            // keep just the 6 wanted bits.
            result[qtd++] = alphabet[input[i] >>> 2 & 0x3f];
            result[qtd++] = alphabet[input[i + 1] >>> 4 & 0xf | input[i] << 4 & 0x3f];
            result[qtd++] = alphabet[input[i + 2] >>> 6 & 3 | input[i + 1] << 2 & 0x3f];
            result[qtd++] = alphabet[input[i + 2] & 0x3f];
        }

        // One leftover byte gives 2 characters and two leftover bytes give 3. The low bits left
        // over are zero-filled.
        if (i < input.length) {
            result[qtd++] = alphabet[input[i] >>> 2 & 0x3f];
            if (i < input.length - 1) {
                result[qtd++] = alphabet[input[i + 1] >>> 4 & 0xf | input[i] << 4 & 0x3f];
                result[qtd++] = alphabet[input[i + 1] << 2 & 0x3f];
            } else {
                result[qtd++] = alphabet[input[i] << 4 & 0x3f];
            }
        }
        // Any remaining slots are filled with 61, which is ASCII '='. This pads the output to a
        // multiple of 4.
        while (qtd < result.length) {
            result[qtd] = 61;
            qtd++;
        }
        return new String(result);
    }

    /**
     * This method is used to decode the Base64 format to byte array.
     * 
     * @param input
     *            string of Base64
     * @return decoded byte array
     * @exception IllegalArgumentException
     *                Can not decode NULL or empty String.
     */
    public static byte[] decode(final String input) {
        if (null == input || input.length() == 0) {
            throw new IllegalArgumentException("Can not decode NULL or empty string.");
        }
        byte[] ainput = input.getBytes();
        int l = ainput.length;
        // Drops the trailing '=' so that l counts only data characters.
        for (; ainput[l - 1] == 61; l--) {
            ;
        }
        // Output length is the data characters minus one per 4-character group. For example,
        // "QUJD" gives 4-1=3, "QUI=" gives 3-1=2 and "QQ==" gives 2-1=1.
        byte[] result = new byte[l - ainput.length / 4];
        for (int i = 0; i < ainput.length; i++) {
            // Replaces each character in place with its 6-bit value. Padding characters map to 0.
            ainput[i] = decodeTable[ainput[i]];
        }

        int index = 0;
        // Each group of 4 characters yields 3 bytes.
        for (l = 0; l < result.length - 2; l += 3) {
            result[l] = (byte) (ainput[index] << 2 & 0xff | ainput[index + 1] >>> 4 & 3);
            result[l + 1] = (byte) (ainput[index + 1] << 4 & 0xff | ainput[index + 2] >>> 2 & 0xf);
            result[l + 2] = (byte) (ainput[index + 2] << 6 & 0xff | ainput[index + 3] & 0x3f);
            index += 4;
        }
        // Writes a leftover 1st byte from a padded final group.
        if (l < result.length) {
            result[l] = (byte) (ainput[index] << 2 & 0xff | ainput[index + 1] >>> 4 & 3);
        }
        // Writes a leftover 2nd byte when the final group had one '='.
        if (++l < result.length) {
            result[l] = (byte) (ainput[index + 1] << 4 & 0xff | ainput[index + 2] >>> 2 & 0xf);
        }
        return result;
    }

}
