package com.dalridex.efiling.offline.dsc.main.ctrl;

/**
 * What the signing needs to know of a ZIP upload: who uploads it, the PAN of the DSC, the file
 * type and the function type.
 */
public interface UploadDetails {

    /**
     * SignatureDetails copies these four values as they are when it is built.
     */
    String getUserId();

    String getDscPan();

    String getFileType();

    String getFuncType();
}
