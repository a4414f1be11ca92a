/*
 * Produces SHA256withRSA signatures over a file or a ConcatData string and marshals detail objects
 * to indented XML with JAXB. It also builds an envelope in which that XML is encrypted under a
 * fresh AES key, and the AES key is wrapped with an RSA public key read from a configured
 * classpath certificate. The calls chain in a fixed order: generateSignatureFile or
 * generateSignatureXml call encryptPayload, which calls wrapKey, which calls getRecieverPublicKey;
 * both generate methods then add the Base64 signer certificate. getKeyStore supplies the store
 * from which getSenderPrivateKey and getSenderX509Cert read the first alias.
 */
package com.dalridex.efiling.offline.common.security.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import com.dalridex.efiling.offline.common.util.logging.core.AppLogger;
import com.dalridex.efiling.offline.dsc.model.ConcatData;
import com.dalridex.efiling.offline.dsc.model.DscSignatureEnvelope;
import com.dalridex.efiling.offline.dsc.model.SignatureDetails;
import com.dalridex.efiling.offline.dsc.signing.DscConfiguration;

public class SignatureUtil {

    /**
     * ECB mode with PKCS5 padding uses no IV, so the envelope carries only the ciphertext and the
     * wrapped key.
     */
    private static String aesTransformation = "AES/ECB/PKCS5Padding";

    /**
     * Plain RSA leaves the mode and padding used for wrapping to the provider's defaults.
     */
    private static String RsaAlgorithm = "RSA";

    private static String aesAlgorithm = "AES";

    /**
     * Each encryptPayload call generates a new key of this size.
     */
    private static int aesKeySize = 128;

    /**
     * Streams the file in 1024-byte chunks into the signer, so the file need not fit in memory,
     * and returns the signature as Base64. With a 2048-bit key the signature is 256 bytes, and
     * (256+2)/3*4 gives 344 Base64 characters.
     */
    public static String getBrowseFileSignature(final File file, final PrivateKey privateKey)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            SignatureException {
        Signature sign = Signature.getInstance("SHA256withRSA");
        sign.initSign(privateKey);
        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bufin = new BufferedInputStream(fis);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at end of stream; a zero-length read adds nothing to the digest.
        while ((len = bufin.read(buffer)) >= 0) {
            sign.update(buffer, 0, len);
        }
        bufin.close();

        return Base64Codec.encode(sign.sign());
    }

    /**
     * Signs the concatenated string's bytes in the platform default charset, so signer and
     * verifier must use the same encoding for non-ASCII text.
     */
    public static String getUniqueSignature(ConcatData concatData, final PrivateKey privateKey)
        throws InvalidKeyException, NoSuchAlgorithmException,  SignatureException {
        Signature sign = Signature.getInstance("SHA256withRSA");
        sign.initSign(privateKey);
        byte []data = concatData.getConcatString().getBytes();
        sign.update(data);
        return Base64Codec.encode(sign.sign());
    }

    /**
     * Builds a new JAXBContext on every call and returns the indented XML for the details.
     */
    public static String getSignatureDtlsXmlStr(SignatureDetails signatureDtls)
            throws JAXBException {
        JAXBContext jaxbContext = JAXBContext
                .newInstance(SignatureDetails.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        AppLogger.info("ExtractFormDetails.getFormDetails {}" + signatureDtls);
        // output pretty printed
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter writer = new StringWriter();
        jaxbMarshaller.marshal(signatureDtls, writer);
        String signatureDtlsXmlStr = writer.toString();
        AppLogger.info(" signatureDtlsXmlStr :: " + signatureDtlsXmlStr);
        return signatureDtlsXmlStr;
    }

    // for unique signature cases
    public static String getSignatureDtlsXmlStr(ConcatData concatData)
            throws JAXBException {
        JAXBContext jaxbContext = JAXBContext
                .newInstance(ConcatData.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        AppLogger.info("ExtractFormDetails.getFormDetails {}" + concatData);
        // output pretty printed
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter writer = new StringWriter();
        jaxbMarshaller.marshal(concatData, writer);
        String signatureDtlsXmlStr = writer.toString();
        AppLogger.info(" signatureDtlsXmlStr :: " + signatureDtlsXmlStr);
        return signatureDtlsXmlStr;
    }

    /**
     * Encrypts the detail XML into an envelope, adds the signer certificate's DER bytes as Base64,
     * and marshals the envelope straight to sigFile.
     */
    public static void generateSignatureFile(String signatureDtlsStr,
            File sigFile, X509Certificate x509Cert) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException, CertificateException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JAXBException {

        DscSignatureEnvelope signatureEnvelope = encryptPayload(signatureDtlsStr);

        // populate x509cert
        signatureEnvelope.setCertChain(Base64Codec.encode(x509Cert
                .getEncoded()));

        JAXBContext jaxbContext = JAXBContext
                .newInstance(DscSignatureEnvelope.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        // output pretty printed
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        jaxbMarshaller.marshal(signatureEnvelope, sigFile);
        AppLogger.info("signature generated :: " + sigFile);
    }

    /**
     * Returns the envelope XML as a string instead of writing a file. Each call uses a new AES
     * key, so two calls on the same input give different ciphertext.
     */
    public static String generateSignatureXml(String signatureDtlsStr,
            X509Certificate x509Cert) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, CertificateException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JAXBException {

        DscSignatureEnvelope signatureEnvelope = encryptPayload(signatureDtlsStr);
        // populate x509cert
        signatureEnvelope.setCertChain(Base64Codec.encode(x509Cert
                .getEncoded()));

        JAXBContext jaxbContext = JAXBContext
                .newInstance(DscSignatureEnvelope.class);
        Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
        // output pretty printed
        jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter writer = new StringWriter();
        jaxbMarshaller.marshal(signatureEnvelope, writer);
        String signatureXml = writer.toString();
        AppLogger.info("signature generated :: " + signatureXml);
        return signatureXml;
    }

    /**
     * Encrypts the detail string's default-charset bytes with a fresh AES key and stores the
     * Base64 ciphertext as the signature details. The AES key, wrapped with the receiver public
     * key, is stored as the encrypted key. PKCS5 padding rounds the length up to the next multiple
     * of 16: 100 bytes give 112, and (112+2)/3*4 gives 152 Base64 characters.
     */
    public static DscSignatureEnvelope encryptPayload(String signatureDtlsStr)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        DscSignatureEnvelope signatureEnvelope = new DscSignatureEnvelope();
        KeyGenerator keyGenerator = KeyGenerator.getInstance(aesAlgorithm);
        keyGenerator.init(aesKeySize);
        SecretKey symmetricKey = keyGenerator.generateKey();
        // The cipher is requested from the SunJCE provider by name, so that provider must be
        // installed.
        Cipher cipher = Cipher.getInstance(aesTransformation, Security.getProvider("SunJCE"));
        cipher.init(Cipher.ENCRYPT_MODE, symmetricKey);
        byte[] encryptedText = cipher.doFinal(signatureDtlsStr.getBytes());
        String encryptText = Base64Codec.encode(encryptedText);
        AppLogger.info("Encrypted Text After Encryption: " + encryptText);
        signatureEnvelope.setSignatureDtls(encryptText);
        String encryptedKey = wrapKey(symmetricKey);//wrap the common key with public key of recipient
        AppLogger.info("encryptedKey: " + encryptedKey);
        signatureEnvelope.setEncryptedKey(encryptedKey);

        return signatureEnvelope;
    }

    /**
     * Wraps the AES key in WRAP_MODE with the receiver public key and returns the wrapped bytes as
     * Base64. With a 2048-bit receiver key the wrapped key is 256 bytes.
     */
    public static String wrapKey(SecretKey symmetricKey) throws IOException,
            InvalidKeyException, NoSuchAlgorithmException,
            CertificateException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher wrapCipher = Cipher.getInstance(RsaAlgorithm,Security.getProvider("SunJCE"));
        wrapCipher.init(Cipher.WRAP_MODE, getRecieverPublicKey());

        byte[] encryptedWrappedKey = wrapCipher.wrap(symmetricKey);
        String encryptedKey = Base64Codec.encode(encryptedWrappedKey);
        return encryptedKey;
    }

    /**
     * Reads the resource named by the public.key property as an X.509 certificate and returns its
     * public key, reloading it on every call. Class.getResourceAsStream resolves a path without a
     * leading slash relative to this class's package.
     */
    public static PublicKey getRecieverPublicKey() throws IOException, CertificateException {
        String publickey = DscConfiguration.getConfigProperty("public.key");
        BufferedInputStream bis = new BufferedInputStream(SignatureUtil.class.
            getResourceAsStream(publickey));
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate cert = cf.generateCertificate(bis);
        PublicKey publicKey = cert.getPublicKey();
        bis.close();
        return publicKey;
    }

    /**
     * Loads a PKCS12 file with the given password; try-with-resources closes the stream even when
     * load fails, for example on a wrong password.
     */
    public static KeyStore getKeyStore(File senderCertFile, String senderCertPass)
            throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(senderCertFile)) {
            ks.load(in, senderCertPass.toCharArray());
        }
        return ks;
    }

    /**
     * Uses only the first alias the store enumerates and opens its entry with the same password
     * that loaded the store. That alias must hold a private key entry for the cast to succeed.
     */
    public static PrivateKey getSenderPrivateKey(KeyStore ks, String senderCertPass)
            throws KeyStoreException, NoSuchAlgorithmException,
            UnrecoverableEntryException {

        KeyStore.PrivateKeyEntry pkEntry = null;
        Enumeration e = ks.aliases();
        if (e.hasMoreElements()) {
            String alias = (String) e.nextElement();
            pkEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(alias,
                    new KeyStore.PasswordProtection(senderCertPass.toCharArray()));
        }
        return pkEntry.getPrivateKey();
    }

    /**
     * Reads the certificate from the same first alias that getSenderPrivateKey uses, and returns
     * null when the store has no aliases.
     */
    public static X509Certificate getSenderX509Cert(KeyStore ks) throws
        KeyStoreException {
        Enumeration e = ks.aliases();
        X509Certificate x509Cert = null;
        if (e.hasMoreElements()) {
            String alias = (String) e.nextElement();
            x509Cert = (X509Certificate) ks.getCertificate(alias);
        }
        return x509Cert;
    }

}
