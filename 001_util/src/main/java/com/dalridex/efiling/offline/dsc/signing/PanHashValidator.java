/*
 * Hashes the PAN, upper-cased, with SHA-256 and looks for that hex digest among the subject's
 * serialNumber values, comparing hex in either case.
 */
package com.dalridex.efiling.offline.dsc.signing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.HexFormat;
import java.util.Map;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.security.auth.x500.X500Principal;

/**
 * Checks a PAN against a DSC, which carries the SHA-256 of its holder's PAN in the serialNumber
 * attribute (2.5.4.5) of its subject.
 */
public class PanHashValidator {

    private PanHashValidator() {
    }

    public static boolean validatePan(final X509Certificate x509Cert, final String pan)
            throws Exception {
        // Upper-casing first makes a lower-case PAN hash the same as its upper-case form;
        // HexFormat gives 64 lower-case hex digits.
        String hex = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(pan.toUpperCase().getBytes(StandardCharsets.UTF_8)));
        String subject = x509Cert.getSubjectX500Principal()
                .getName(X500Principal.RFC2253, Map.of("2.5.4.5", "SERIALNUMBER"));
        for (Rdn rdn : new LdapName(subject).getRdns()) {
            if ("SERIALNUMBER".equalsIgnoreCase(rdn.getType())
                    && hex.equalsIgnoreCase(rdn.getValue().toString())) {
                return true;
            }
        }
        return false;
    }
}
