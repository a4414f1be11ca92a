/*
 * Tests XML_File_TokenSign.SignXML without the applet. Each test writes an ITR XML or a minimal
 * ZIP to the temp directory and signs it with alias signer. It then decrypts the returned envelope
 * as the portal would and checks the details. The dialog is answered from its windowOpened
 * listener, since SignXML's result depends on that answer.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyStore;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import stubs.WindowsMyProvider;

public class XML_File_TokenSignTest {

    /**
     * The PAN that is accepted for the signer certificate; every form written by itr carries it as
     * PAN.
     */
    static final String DSC_PAN = "ABCPE1234F";

    @BeforeClass
    public static void registerStore() {
        // Makes key store type Windows-MY available once, before any test, so the dialog can list
        // the signer alias.
        Security.addProvider(new WindowsMyProvider());
    }

    /** Signs through the dialog, selecting alias, or closing the dialog when alias is null. */
    static Document sign(String input, String alias) throws Exception {
        XML_File_TokenSign dialog = new XML_File_TokenSign();
        dialog.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                // Deferred until windowOpened has returned, so the action reaches a dialog that is
                // already shown.
                SwingUtilities.invokeLater(() -> {
                    if (alias == null) {
                        // Closing acts like the user dismissing the dialog; SignXML must then give
                        // null.
                        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
                    } else {
                        dialog.comboBox.setSelectedItem(alias);
                        dialog.btnSelect.doClick();
                    }
                });
            }
        });
        try {
            return dialog.SignXML(input);
        } finally {
            dialog.dispose();
        }
    }

    /**
     * Example: itr("ITR", "2014", DSC_PAN) writes root ITRETURN:ITR with FormName ITR-1,
     * AssessmentYear 2014 and DSC_PAN as both PAN and AssesseeVerPAN. Changing root and verPan
     * varies the cases the PAN check covers.
     */
    static File itr(String root, String year, String verPan) throws Exception {
        File file = File.createTempFile("itr", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "<ITRETURN:" + root
                + " xmlns:ITRETURN=\"http://incometaxindiaefiling.gov.in/main\""
                + " xmlns:ITRForm=\"http://incometaxindiaefiling.gov.in/master\">"
                + "<ITRForm:FormName>ITR-1</ITRForm:FormName>"
                + "<ITRForm:AssessmentYear>" + year + "</ITRForm:AssessmentYear>"
                + "<ITRForm:PAN>" + DSC_PAN + "</ITRForm:PAN>"
                + "<ITRForm:AssesseeVerPAN>" + verPan + "</ITRForm:AssesseeVerPAN>"
                + "</ITRETURN:" + root + ">");
        return file;
    }

    static File zip() throws Exception {
        File zip = File.createTempFile("upload", ".zip");
        zip.deleteOnExit();
        // Only the four opening bytes of a ZIP entry, which is enough because the tests check just
        // the details signed with it.
        Files.write(zip.toPath(), new byte[] {'P', 'K', 3, 4});
        return zip;
    }

    static String text(Document doc, String tag) {
        // Trimmed text of the first element with that tag; a missing tag gives a
        // NullPointerException because item(0) is null.
        return doc.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    /** Decrypts the signature details the way the portal does, with its private key. */
    static Document details(Document envelope) throws Exception {
        // The path is relative to the working directory, so the tests must run from a folder
        // beside stubs, such as 001_util.
        KeyStore portal = KeyStore.getInstance("PKCS12");
        portal.load(new FileInputStream("../stubs/src/main/resources/portal-encryption.p12"),
                "changeit".toCharArray());
        // EncryptedKey is an AES key wrapped for the portal's RSA key, so it is unwrapped first.
        // SignatureDtls is then decrypted with AES in ECB mode with PKCS5 padding and parsed as
        // XML.
        Cipher rsa = Cipher.getInstance("RSA");
        rsa.init(Cipher.UNWRAP_MODE, portal.getKey("portal", "changeit".toCharArray()));
        Key aes = rsa.unwrap(Base64.getDecoder().decode(text(envelope, "EncryptedKey")), "AES",
                Cipher.SECRET_KEY);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aes);
        byte[] xml = cipher.doFinal(Base64.getDecoder().decode(text(envelope, "SignatureDtls")));
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml));
    }

    @Test
    public void signsItrXml() throws Exception {
        File file = itr("ITR", "2014", DSC_PAN);
        Document envelope = sign(file.getPath(), "signer");
        Document details = details(envelope);
        assertEquals("ITR-1", text(details, "formName"));
        assertEquals("2014", text(details, "assessmentYear"));
        assertEquals(DSC_PAN, text(details, "pan"));

        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(
                        Base64.getDecoder().decode(text(envelope, "CertChain"))));
        assertTrue(cert.getSubjectX500Principal().getName().contains("CN=Test Signer"));
        // Verifies over the file's bytes as written, so the signature must cover the whole XML
        // file.
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(cert);
        verifier.update(Files.readAllBytes(file.toPath()));
        assertTrue(verifier.verify(Base64.getDecoder().decode(text(details, "signature"))));
    }

    @Test
    public void signsZipWithUserIdAndDscPan() throws Exception {
        // The input is user ID, DSC PAN and path joined by ##; the spaces around the PAN must be
        // trimmed away.
        Document details = details(sign("user1## " + DSC_PAN + " ##" + zip().getPath(), "signer"));
        assertEquals("user1", text(details, "userId"));
        assertEquals(DSC_PAN, text(details, "dscPan"));
        assertEquals("ZIP", text(details, "fileType"));
        assertNotNull(text(details, "signature"));
    }

    @Test
    public void takesFileTypeFromExtensionInAnyCase() throws Exception {
        // An upper-case .XML name is still signed as a form, and xml-returns.zip is signed as a
        // ZIP even though its name holds xml.
        File xml = new File(System.getProperty("java.io.tmpdir"), "ITR-1.XML");
        assertTrue(itr("ITR", "2014", DSC_PAN).renameTo(xml));
        xml.deleteOnExit();
        assertEquals("ITR-1", text(details(sign(xml.getPath(), "signer")), "formName"));

        File zip = new File(System.getProperty("java.io.tmpdir"), "xml-returns.zip");
        assertTrue(zip().renameTo(zip));
        zip.deleteOnExit();
        Document details = details(sign("user1##" + DSC_PAN + "##" + zip.getPath(), "signer"));
        assertEquals("ZIP", text(details, "fileType"));
    }

    @Test
    public void checksPanOfItrsAfter2008Only() throws Exception {
        try {
            // AssesseeVerPAN differs from the signer's PAN, so a 2014 ITR fails with
            // error.pan.dsc.invalid as its message.
            sign(itr("ITR", "2014", "ZZZPZ9999Z").getPath(), "signer");
            fail();
        } catch (Exception e) {
            assertEquals("error.pan.dsc.invalid", e.getMessage());
        }
        // The same mismatch passes for year 2008 and for root Return, so the PAN check applies
        // only to ITR roots after 2008.
        assertNotNull(sign(itr("ITR", "2008", "ZZZPZ9999Z").getPath(), "signer"));
        assertNotNull(sign(itr("Return", "2014", "ZZZPZ9999Z").getPath(), "signer"));
    }

    @Test
    public void closingTheDialogSignsNothing() throws Exception {
        assertNull(sign(itr("ITR", "2014", DSC_PAN).getPath(), null));
    }
}
