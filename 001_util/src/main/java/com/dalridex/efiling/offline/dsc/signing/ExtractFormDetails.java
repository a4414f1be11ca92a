package com.dalridex.efiling.offline.dsc.signing;

import java.io.File;

import org.w3c.dom.Document;

import com.dalridex.efiling.offline.dsc.model.SignatureDetails;

/**
 * Puts the signature of a form together with the form's name, assessment year and PAN.
 */
public class ExtractFormDetails {

    private ExtractFormDetails() {
    }

    public static SignatureDetails getFormDetails(final File uploadFile, final String signature)
            throws Exception {
        // The file is parsed once for all three reads.
        Document doc = XmlDocumentLoader.getDocument(uploadFile);
        // A missing element gives "" rather than null, so a form lacking one still builds its
        // details.
        return new SignatureDetails(signature, XmlNodeReader.getNodeDetails(doc, "FormName"),
                XmlNodeReader.getNodeDetails(doc, "AssessmentYear"),
                XmlNodeReader.getNodeDetails(doc, "PAN"));
    }
}
