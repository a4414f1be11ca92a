package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the browser plug-in's JavaScript bridge: a JavaScript object as a map of members.
 * The host page hands each applet its window with setWindow.
 */
public class JSObject {

    private static final Map<Applet, JSObject> WINDOWS = new HashMap<>();

    private final Map<String, Object> members = new HashMap<>();

    public static JSObject getWindow(Applet applet) {
        return WINDOWS.get(applet);
    }

    public static void setWindow(Applet applet, JSObject window) {
        WINDOWS.put(applet, window);
    }

    public Object getMember(String name) {
        return members.get(name);
    }

    public void setMember(String name, Object value) {
        members.put(name, value);
    }

    /**
     * Resolves a member path such as "document.forms[0]"; a slot [n] is the member named n.
     */
    public Object eval(String path) {
        // Runs no JavaScript, unlike the real eval; it only walks members.
        Object value = this;
        for (String name : path.replace("[", ".").replace("]", "").split("\\.")) {
            value = ((JSObject) value).getMember(name);
        }
        return value;
    }
}
