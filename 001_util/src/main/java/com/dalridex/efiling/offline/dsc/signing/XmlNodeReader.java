package com.dalridex.efiling.offline.dsc.signing;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads element values of a form, by local name in any namespace.
 */
public class XmlNodeReader {

    private XmlNodeReader() {
    }

    /**
     * @return the text of the first element named localName, "" when there is none
     */
    public static String getNodeDetails(final Document doc, final String localName) {
        // "*" matches any namespace, but only on a namespace-aware parse.
        NodeList nodes = doc.getElementsByTagNameNS("*", localName);
        // Surrounding whitespace is cut, so " ITR-1 " reads as "ITR-1".
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
