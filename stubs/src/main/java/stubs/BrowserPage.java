package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.security.Security;
import java.util.List;

import netscape.javascript.JSObject;

/**
 * Stand-in for the browser page with the Java plug-in that hosts an applet: a page whose first
 * form has the fields FPath, Sig, Enc_Key and Cer_Chain, shown by printing "name = value" when a
 * field is set, and the applet tag that names them in the applet's parameters.
 * Usage: BrowserPage <applet class> <text typed into FPath>
 */
public class BrowserPage {

    private static final List<String> FIELDS = List.of("FPath", "Sig", "Enc_Key", "Cer_Chain");

    public static void main(String[] args) throws Exception {
        // The Windows machine has this store.
        Security.addProvider(new WindowsMyProvider());

        JSObject window = new JSObject();
        JSObject document = new JSObject();
        JSObject forms = new JSObject();
        JSObject form = new JSObject();
        window.setMember("document", document);
        document.setMember("forms", forms);
        forms.setMember("0", form);
        for (String name : FIELDS) {
            form.setMember(name, new JSObject() {
                public void setMember(String member, Object value) {
                    super.setMember(member, value);
                    System.out.println(name + " = " + value);
                }
            });
        }
        ((JSObject) form.getMember("FPath")).setMember("value", args[1]);

        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        JSObject.setWindow(applet, window);
        applet.setStub(new AppletStub() {
            public String getParameter(String name) {
                return FIELDS.contains(name) ? name : null;
            }

            public boolean isActive() {
                return true;
            }

            // A browser gives the page's URLs and an applet context, but here each is null.
            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        applet.setSize(250, 40);

        Frame frame = new Frame(args[0]);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        applet.init();
        applet.start();
    }
}
