package com.dalridex.efiling.offline.dsc.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * What goes to the portal: the signature details encrypted with a fresh AES key, that key wrapped
 * with the portal's public key, and the signer's certificate, each in Base64.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DscSignatureEnvelope {

    /**
     * These element names, not the field names, are what a reader finds by tag, as the tests do.
     * FIELD access lets JAXB write them without getters.
     */
    @XmlElement(name = "SignatureDtls")
    private String signatureDtls;
    @XmlElement(name = "EncryptedKey")
    private String encryptedKey;
    @XmlElement(name = "CertChain")
    private String certChain;

    public void setSignatureDtls(String signatureDtls) {
        this.signatureDtls = signatureDtls;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public void setCertChain(String certChain) {
        this.certChain = certChain;
    }
}
