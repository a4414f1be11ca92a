package com.dalridex.efiling.offline.dsc.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import com.dalridex.efiling.offline.dsc.main.ctrl.UploadDetails;

/**
 * Signature of an upload with the details that go to the portal with it: the form's name,
 * assessment year and PAN for a form, or the user ID, DSC PAN, file type and function type for a
 * ZIP.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SignatureDetails {

    /**
     * With FIELD access each field name is its element name, such as dscPan.
     */
    private String signature;
    private String formName;
    private String assessmentYear;
    private String pan;
    private String userId;
    private String dscPan;
    private String fileType;
    private String funcType;

    /**
     * JAXB needs a no-argument constructor, and it may stay private.
     */
    private SignatureDetails() {
    }

    /**
     * Only the form fields are set here. The ZIP fields stay null, and JAXB writes no element for
     * them.
     */
    public SignatureDetails(String signature, String formName, String assessmentYear,
            String pan) {
        this.signature = signature;
        this.formName = formName;
        this.assessmentYear = assessmentYear;
        this.pan = pan;
    }

    public SignatureDetails(String signature, UploadDetails upload) {
        this.signature = signature;
        this.userId = upload.getUserId();
        this.dscPan = upload.getDscPan();
        this.fileType = upload.getFileType();
        this.funcType = upload.getFuncType();
    }
}
