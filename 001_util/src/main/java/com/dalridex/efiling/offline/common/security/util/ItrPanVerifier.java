/*
 * Loads an uploaded XML file and reads its root element's local name and its AssessmentYear value.
 * Only for an ITR root with a year other than 2007 or 2008 does it extract the PAN and check it
 * against the certificate. verifyPan throws a checked Exception whose message is a key when the
 * check fails, so a normal return means the check passed or the file was skipped.
 */
package com.dalridex.efiling.offline.common.security.util;

import com.dalridex.efiling.offline.common.util.logging.core.AppLogger;
import com.dalridex.efiling.offline.dsc.signing.PanExtractor;
import com.dalridex.efiling.offline.dsc.signing.PanHashValidator;
import com.dalridex.efiling.offline.dsc.signing.XmlDocumentLoader;
import com.dalridex.efiling.offline.dsc.signing.XmlNodeReader;

import java.io.File;
import java.security.cert.X509Certificate;

import org.w3c.dom.Document;

/**
 * Validates the PAN of an ITR xml against the DSC certificate.
 */
public class ItrPanVerifier {

    public static void verifyItrFile(final File uploadFile,
            final X509Certificate x509Cert)
            throws Exception {
        Document doc = XmlDocumentLoader.getDocument(uploadFile);
        String rootElement = doc.getDocumentElement().getLocalName();
        String assessmentYear = XmlNodeReader
                .getNodeDetails(doc, "AssessmentYear");
        AppLogger.info("localName: " + rootElement);
        // Any root other than ITR ends verification quietly, with no exception.
        if (!"ITR".equals(rootElement)) {
            return;
        }
        // matches needs the whole value to be exactly 2007 or 2008, so a value such as 2007-08 is
        // still verified.
        if (assessmentYear.matches("2007|2008")) {
            return;
        } else {
            String panNumberFromXml = PanExtractor.
                getVerifyPan(uploadFile, rootElement);
            verifyPan(panNumberFromXml, x509Cert);
        }
    }

    public static void verifyPan(String panNumberFromXml,
        final X509Certificate x509Cert)
            throws Exception {
        if (!PanHashValidator.validatePan(x509Cert, panNumberFromXml)) {
            throw new Exception("error.pan.dsc.invalid");
        }
    }
}
