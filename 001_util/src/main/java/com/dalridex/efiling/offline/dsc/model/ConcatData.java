/*
 * JAXB bean holding a single string. Because access is by field, JAXB reads concatString directly,
 * and the accessors are only for Java callers.
 */
package com.dalridex.efiling.offline.dsc.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The joined values that a unique signature is made over.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class ConcatData {

    private String concatString;

    public String getConcatString() {
        return concatString;
    }

    public void setConcatString(String concatString) {
        this.concatString = concatString;
    }
}
