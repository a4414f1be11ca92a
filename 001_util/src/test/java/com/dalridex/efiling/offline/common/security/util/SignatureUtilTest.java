/*
 * Runs SignatureUtil end to end with the portal's PKCS12 key store. The key and certificate loaded
 * from it sign a ConcatData and then build the signature XML that goes to the portal.
 */
package com.dalridex.efiling.offline.common.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.dalridex.efiling.offline.dsc.model.ConcatData;

public class SignatureUtilTest {

    @Test
    public void signsWithAPkcs12File() throws Exception {
        KeyStore ks = SignatureUtil.getKeyStore(
                new File("../stubs/src/main/resources/portal-encryption.p12"), "changeit");
        PrivateKey key = SignatureUtil.getSenderPrivateKey(ks, "changeit");
        X509Certificate cert = SignatureUtil.getSenderX509Cert(ks);

        ConcatData data = new ConcatData();
        data.setConcatString("user1|ABCPE1234F|ZIP");
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(cert);
        // getBytes uses the platform charset; the ASCII sample encodes the same in the usual
        // charsets, so the verifier sees the bytes that were signed.
        verifier.update(data.getConcatString().getBytes());
        // The unique signature comes back as Base64 text, hence the decode before verify.
        assertTrue(verifier.verify(Base64Codec.decode(SignatureUtil.getUniqueSignature(data, key))));

        String xml = SignatureUtil.generateSignatureXml(
                SignatureUtil.getSignatureDtlsXmlStr(data), cert);
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        assertEquals(1, doc.getElementsByTagName("SignatureDtls").getLength());
        assertEquals(1, doc.getElementsByTagName("EncryptedKey").getLength());
        // CertChain holds the certificate's DER encoding in Base64, the same text
        // Base64Codec.encode gives for it.
        assertEquals(Base64Codec.encode(cert.getEncoded()),
                doc.getElementsByTagName("CertChain").item(0).getTextContent());
    }
}
