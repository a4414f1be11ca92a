package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Windows certificate store with the user's USB token: serves the key store type
 * "Windows-MY" from windows-my.p12 on the class path. The token asks for its PIN itself, so keys
 * are given without a password. The host registers it (Security.addProvider), as Windows has it.
 */
public class WindowsMyProvider extends Provider {

    private static final char[] TOKEN_PIN = "12345678".toCharArray();

    public WindowsMyProvider() {
        super("WindowsMyStandIn", "1.0", "Windows-MY key store stand-in");
        put("KeyStore.Windows-MY", Store.class.getName());
    }

    /** Only what the signing dialog calls does work. */
    public static class Store extends KeyStoreSpi {

        private final Map<String, Certificate> certificates = new LinkedHashMap<>();
        private final Map<String, Key> keys = new HashMap<>();

        public void engineLoad(InputStream stream, char[] password)
                throws IOException, NoSuchAlgorithmException, CertificateException {
            try (InputStream in = WindowsMyProvider.class.getResourceAsStream("/windows-my.p12")) {
                KeyStore token = KeyStore.getInstance("PKCS12");
                token.load(in, TOKEN_PIN);
                for (String alias : Collections.list(token.aliases())) {
                    certificates.put(alias, token.getCertificate(alias));
                    if (token.isKeyEntry(alias)) {
                        keys.put(alias, token.getKey(alias, TOKEN_PIN));
                    }
                }
            } catch (KeyStoreException | UnrecoverableKeyException e) {
                throw new IOException(e);
            }
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(certificates.keySet());
        }

        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        public Certificate engineGetCertificate(String alias) {
            return certificates.get(alias);
        }

        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        /**
         * Throws in this stub, unlike the JDK's Windows-MY store, which returns the certificate
         * chain of an alias.
         */
        public Certificate[] engineGetCertificateChain(String alias) {
            throw new UnsupportedOperationException();
        }

        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException();
        }

        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException();
        }

        /**
         * Throws in this stub, whereas the JDK's Windows-MY store answers from its loaded entries.
         */
        public boolean engineContainsAlias(String alias) {
            throw new UnsupportedOperationException();
        }

        /**
         * Throws in this stub, whereas the JDK's Windows-MY store gives its number of entries.
         */
        public int engineSize() {
            throw new UnsupportedOperationException();
        }

        public boolean engineIsCertificateEntry(String alias) {
            throw new UnsupportedOperationException();
        }

        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException();
        }

        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
