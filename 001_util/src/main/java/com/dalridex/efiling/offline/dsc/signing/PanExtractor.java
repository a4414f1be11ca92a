package com.dalridex.efiling.offline.dsc.signing;

import java.io.File;

/**
 * Reads the PAN of the person who verifies a return.
 */
public class PanExtractor {

    private PanExtractor() {
    }

    public static String getVerifyPan(final File uploadFile, final String rootElement)
            throws Exception {
        // Gives "" when the file has no AssesseeVerPAN element, in any namespace.
        return XmlNodeReader.getNodeDetails(XmlDocumentLoader.getDocument(uploadFile),
                "AssesseeVerPAN");
    }
}
