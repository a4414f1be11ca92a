/*
 * Parses a file into a DOM with namespaces on, which XmlNodeReader's lookup by local name in any
 * namespace needs.
 */
package com.dalridex.efiling.offline.dsc.signing;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Parses an uploaded XML file.
 */
public class XmlDocumentLoader {

    private XmlDocumentLoader() {
    }

    public static Document getDocument(final File file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(file);
    }
}
