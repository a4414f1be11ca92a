/*
 * End-to-end tests of the MDA_SIGN_XML applet in the BrowserPage frame: open with text in FPath,
 * press the button, pick a certificate in the dialog, dismiss the message, then read the form
 * fields. The helpers poll the window list because these windows open on the event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.applet.Applet;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import netscape.javascript.JSObject;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Document;

import stubs.BrowserPage;

public class MDA_SIGN_XMLTest {

    private Frame page;

    @After
    public void closePage() {
        page.dispose();
    }

    /**
     * Polls every 50 ms, at most 300 times (about 15 seconds), and returns the first non-null
     * result; otherwise it fails with an AssertionError.
     */
    static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T found = probe.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        // Window.getWindows also lists hidden and disposed windows, so only showing windows of the
        // type count.
        return await(() -> Arrays.stream(Window.getWindows())
                .filter(w -> type.isInstance(w) && w.isShowing()).map(type::cast)
                .findFirst().orElse(null));
    }

    /** Opens the page with input typed into FPath and presses the applet's button. */
    Applet openAndPress(String input) throws Exception {
        BrowserPage.main(new String[] {"MDA_SIGN_XML", input});
        page = showing(Frame.class);
        // BrowserPage adds the applet as the frame's only component; the button is found at point
        // (10, 10) of the applet.
        Applet applet = (Applet) page.getComponent(0);
        Button button = (Button) applet.getComponentAt(10, 10);
        // The press is posted to the event queue, so the test thread is free to drive the dialog
        // that follows.
        EventQueue.invokeLater(() -> button.dispatchEvent(
                new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
        return applet;
    }

    static void selectCertificate(String alias) throws Exception {
        XML_File_TokenSign dialog = showing(XML_File_TokenSign.class);
        // Waits until textArea1 shows text before choosing the alias on the event thread.
        await(() -> dialog.textArea1.getText().isEmpty() ? null : dialog);
        EventQueue.invokeLater(() -> {
            dialog.comboBox.setSelectedItem(alias);
            dialog.btnSelect.doClick();
        });
    }

    static String closeMessage() throws Exception {
        // Finds a showing JDialog whose first content component is a JOptionPane, answers it with
        // OK and returns its message as a String.
        JOptionPane pane = await(() -> Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof JDialog && w.isShowing())
                .map(w -> ((JDialog) w).getContentPane().getComponent(0))
                .filter(c -> c instanceof JOptionPane).map(JOptionPane.class::cast)
                .findFirst().orElse(null));
        EventQueue.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
        return (String) pane.getMessage();
    }

    static Object field(Applet applet, String name) {
        // Value of the named field in the page's first form; it is null while nothing has set it.
        JSObject form = (JSObject) JSObject.getWindow(applet).eval("document.forms[0]");
        return ((JSObject) form.getMember(name)).getMember("value");
    }

    @Test
    public void signsTheFileOfThePageAndFillsItsFields() throws Exception {
        Applet applet = openAndPress(new File("samples/ITR-1.xml").getAbsolutePath());
        selectCertificate("signer");
        assertEquals("XML File signed successfully. Click Submit to proceed", closeMessage());

        Document envelope = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(System.getProperty("java.io.tmpdir"), "temp_signature.xml"));
        assertEquals(XML_File_TokenSignTest.text(envelope, "SignatureDtls"), field(applet, "Sig"));
        assertEquals(XML_File_TokenSignTest.text(envelope, "EncryptedKey"),
                field(applet, "Enc_Key"));
        // Cer_Chain must be the Base64 DER of alias signer in Windows-MY, the store that
        // BrowserPage registers.
        KeyStore store = KeyStore.getInstance("Windows-MY");
        store.load(null, null);
        assertEquals(Base64.getEncoder().encodeToString(store.getCertificate("signer").getEncoded()),
                field(applet, "Cer_Chain"));
        Button button = (Button) applet.getComponentAt(10, 10);
        // The test passes only once the label is back to Sign with USB Token.
        await(() -> button.getLabel().equals("Sign with USB Token") ? button : null);
    }

    @Test
    public void showsAMappedErrorAndLeavesTheFieldsEmpty() throws Exception {
        // ZZZPZ9999Z is not the signer's PAN, so signing fails with the mapped message and none of
        // the three fields is set.
        Applet applet = openAndPress("user1##ZZZPZ9999Z##" + XML_File_TokenSignTest.zip().getPath());
        selectCertificate("signer");
        assertEquals("ZIP File signing failed !\nPlease enter valid DSC PAN.", closeMessage());
        assertNull(field(applet, "Sig"));
        assertNull(field(applet, "Enc_Key"));
        assertNull(field(applet, "Cer_Chain"));
    }
}
